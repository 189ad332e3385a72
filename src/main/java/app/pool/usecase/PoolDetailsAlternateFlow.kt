/*
 * Hand-written map operator that turns each PoolDetailsModel from upstream into a PoolDetailsItem,
 * one item per model, in order.
 */
package app.pool.usecase

import app.model.PoolDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolDetailsAlternateFlow(private val upstream: Flow<PoolDetailsModel>) : Flow<PoolDetailsItem> {

    override suspend fun collect(collector: FlowCollector<PoolDetailsItem>) {
        // Every downstream collect subscribes to upstream once, through a fresh wrapping
        // collector.
        upstream.collect(PoolDetailsAlternateMapCollector(collector))
    }

    private class PoolDetailsAlternateMapCollector(private val downstream: FlowCollector<PoolDetailsItem>) :
        FlowCollector<PoolDetailsModel> {

        override suspend fun emit(value: PoolDetailsModel) {
            // Suspends until downstream takes the item.
            downstream.emit(PoolDetailsItem(value))
        }
    }
}
