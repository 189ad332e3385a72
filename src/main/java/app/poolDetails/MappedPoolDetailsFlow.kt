/*
 * Wraps a flow of pool detail items as a flow of models, passing on each item's details as it
 * arrives.
 */
package app.poolDetails

import app.model.PoolDetailsModel
import app.pool.usecase.PoolDetailsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPoolDetailsFlow(
    private val flow: Flow<PoolDetailsItem>
) : Flow<PoolDetailsModel> {

    override suspend fun collect(collector: FlowCollector<PoolDetailsModel>) {
        // The flow is cold, so each collect subscribes to the source again. Nothing is buffered,
        // so a slow collector also holds up the source.
        flow.collect(
            object : FlowCollector<PoolDetailsItem> {
                override suspend fun emit(value: PoolDetailsItem) {
                    collector.emit(value.details)
                }
            })
    }

}
