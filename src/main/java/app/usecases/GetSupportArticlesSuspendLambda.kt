package app.usecases

import app.model.ArchiveDraft
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetSupportArticlesSuspendLambda(
    private val useCase: SupportArticlesUseCase,
    private val pagination: ArchiveDraft?,
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<*, *>>) {
        // Pagination may be null and is passed to the repository as is.
        useCase.repository.listTagsFor(pagination).emitToFlow(flow)
    }
}
