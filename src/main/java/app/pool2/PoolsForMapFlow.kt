/*
 * Casts each upstream value to a pools response and emits its content trimmed to the map markers
 * limit from the remote config.
 */
package app.pool2

import app.model.RouteLocation
import app.session.RemoteConfig
import app.usecases.GetPoolsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolsForMapFlow(
    private val upstream: Flow<Any?>
) : Flow<List<RouteLocation>>{
    override suspend fun collect(collector: FlowCollector<List<RouteLocation>>) {
        upstream.collect(PoolsForMapCollector(collector))
    }


    private class PoolsForMapCollector(
        private val downstream: FlowCollector<List<RouteLocation>>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val pools_value = value as GetPoolsResponse
            // With no config or a null limit the whole list is kept. For example, 120 pools and a
            // limit of 50 emit the first 50, while a limit above the size keeps all of them.
            val list = pools_value.content.take(RemoteConfig.getConfig()?.mapMarkersLimit ?: pools_value.content.size)
            downstream.emit(list)
        }
    }
}
