package app.usecases

import app.model.ArchiveDraft
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetSupportArticlesSuspendLambda(
    private val useCase: ServiceHolder3,
    private val pagination: ArchiveDraft,
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<*, *>>) {
        // The category is passed to the repository as is.
        useCase.repository.listTagsFor(pagination).emitToFlow(flow)
    }
}
