package app.pool2

import app.model.Chapter
import app.usecases.GetConnectorsAvailabilitiesUCResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.scan

/** The point, then the point with each live availability that [live] emits applied in turn. */
class LivePointMapFlow(private val live: Flow<*>, private val point: Chapter?) : Flow<Chapter?> {
    override suspend fun collect(collector: FlowCollector<Chapter?>) =
        live.scan(point) { chapter, response -> chapter?.withLiveState((response as GetConnectorsAvailabilitiesUCResponse).content) }.collect(collector)
}
