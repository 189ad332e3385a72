package app.pool2

import app.model.RouteLocation
import app.session.RemoteConfig
import app.usecases.GetPoolsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t20.x_2

/**
 * Turns each pools response into map locations, applying the map pools setting read from remote
 * config.
 */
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
            // Config is read on every emission, so a changed setting applies to the next response
            // without restarting collection.
            val list = x_2.h0(pools_value.content, RemoteConfig.getConfig().mapPoolsSetting)
            downstream.emit(list)
        }
    }
}
