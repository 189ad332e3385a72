/*
 * Hand-written map operator that wraps each charger list from upstream in a
 * GetPoolConnectorsUCResponse, keeping order and count.
 */
package app.pool.usecase

import app.model.ChargerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolConnectorsFlow(private val upstream: Flow<List<ChargerModel>>) :
    Flow<GetPoolConnectorsUCResponse> {

    override suspend fun collect(collector: FlowCollector<GetPoolConnectorsUCResponse>) {
        // Each collect subscribes to upstream once, through a new wrapping collector.
        upstream.collect(PoolConnectorsMapCollector(collector))
    }

    private class PoolConnectorsMapCollector(private val downstream: FlowCollector<GetPoolConnectorsUCResponse>) :
        FlowCollector<List<ChargerModel>> {

        override suspend fun emit(value: List<ChargerModel>) {
            // Suspends until downstream accepts the response, so backpressure passes straight
            // through.
            downstream.emit(GetPoolConnectorsUCResponse(value))
        }
    }
}
