/*
 * Map-style flow that wraps each upstream PoolDetailsModel in a PoolDetailsItem, emitting exactly
 * one item per model, in order.
 */
package app.pool.usecase

import app.model.PoolDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolDetailsFlow(private val upstream: Flow<PoolDetailsModel>) : Flow<PoolDetailsItem> {

    override suspend fun collect(collector: FlowCollector<PoolDetailsItem>) {
        // Upstream runs only while a downstream collect is active.
        upstream.collect(PoolDetailsMapCollector(collector))
    }

    private class PoolDetailsMapCollector(private val downstream: FlowCollector<PoolDetailsItem>) :
        FlowCollector<PoolDetailsModel> {

        override suspend fun emit(value: PoolDetailsModel) {
            // Waits for downstream to accept each item before upstream continues.
            downstream.emit(PoolDetailsItem(value))
        }
    }
}
