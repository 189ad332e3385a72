package app.usecases

import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * It loads legend from the service, maps it and emits the result.
 */
private suspend fun FlowCollector<ApiResult<Throwable, LegendResponse>>.loadLegend(useCase: GetLegendUC, input: AnonymousTokenModel) {
    // The service result is mapped to LegendResponse before emitting, so the collector never
    // receives the raw category list type.
    val response: ApiResult<Throwable, LegendResponse> = useCase.service
        .listCategories(input.token.value)
        .map { LegendResponse(it) }
    response.emitToFlow(this)
}
