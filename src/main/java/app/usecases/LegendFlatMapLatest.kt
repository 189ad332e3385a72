/*
 * Flat-map step from an anonymous token to legend results. For each token it runs loadLegend with
 * the service bundle inside a fresh inner flow, and all of that flow's emissions are forwarded to
 * the outer collector.
 */
package app.usecases

import app.model.AnonymousTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LegendFlatMapLatest(private val serviceBundle: ServiceBundle) :
    suspend (FlowCollector<Any?>, AnonymousTokenModel) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, flowValue: AnonymousTokenModel) {
        return flow<ApiResult<Throwable, GetLegendUCResponse>> { loadLegend(serviceBundle, flowValue) }
            .let {
                flowCollector.emitAll(it)
            }
    }
}
