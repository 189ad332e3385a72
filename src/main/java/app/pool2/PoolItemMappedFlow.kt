/*
 * Maps each upstream response of connector availabilities by merging its content into a given
 * chapter and emitting the merged result.
 */
package app.pool2

import app.model.Chapter
import app.usecases.ConnectorsAvailabilitiesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolItemMappedFlow(
    private val upstream: Flow<Any?>,
    private val mapper: Chapter?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PoolItemMappedCollector(collector, mapper))
    }

    private class PoolItemMappedCollector(
        private val downstream: FlowCollector<Any?>,
        private val mapper: Chapter?,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as ConnectorsAvailabilitiesResponse
            // With a null chapter nothing is merged and null is emitted, so downstream still gets
            // one value per upstream value.
            val mapped = mapper?.merge(response.content)
            downstream.emit(mapped)
        }
    }
}
