/*
 * Adapts an untyped upstream flow into a flow of paged chapter lists. Each collect wraps the
 * downstream collector. Every upstream value is cast to a nearest-pools response, its items are
 * handed to the use case for icon caching, and then its whole content is emitted.
 */
package app.pool2

import app.model.Chapter
import app.model.PagedList
import app.usecases.GetNearestPoolsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearestPoolsFlow(
    private val upstream: Flow<Any?>,
    private val mapper: NearestPoolsUseCase
): Flow<PagedList<Chapter>> {

    override suspend fun collect(collector: FlowCollector<PagedList<Chapter>>) {
        upstream.collect(
            NearestPoolsCollector(
                collector,
                mapper
            )
        )
    }


    private class NearestPoolsCollector(
        private val downstream: FlowCollector<PagedList<Chapter>>,
        private val useCase: NearestPoolsUseCase
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A value of any other type fails the cast with ClassCastException, which ends the
            // collection.
            val response = value as GetNearestPoolsResponse
            val items = response.content.items
            useCase.cacheIconsForKMM(items)
            downstream.emit(response.content)
        }
    }
}
