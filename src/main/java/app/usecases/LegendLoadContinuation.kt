package app.usecases

import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * It loads legend from the service, maps it and emits the result.
 */
internal suspend fun FlowCollector<ApiResult<Throwable, GetLegendUCResponse>>.loadLegend(useCase: ServiceBundle, input: AnonymousTokenModel) {
    // The service result is mapped to GetLegendUCResponse before emitting, so the collector never
    // receives the raw category list type.
    val response: ApiResult<Throwable, GetLegendUCResponse> = useCase.service
        .listCategories(input.token.value)
        .map { GetLegendUCResponse(it) }
    response.emitToFlow(this)
}
