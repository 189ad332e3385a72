/*
 * Wraps each emitted list in a GetPoolsResponse and forwards it to the wrapped collector.
 */
package app.usecases

import app.model.RouteLocation
import kotlinx.coroutines.flow.FlowCollector

private class MappingFlowCollector<T>(private val upstream: FlowCollector<GetPoolsResponse>) : FlowCollector<List<T>> {
    /**
     * One forwarded emit per list, in the same order.
     */
    override suspend fun emit(value: List<T>) {
        upstream.emit(GetPoolsResponse(value as List<RouteLocation>))
    }
}
