/*
 * Catch handler for the remote search flow. It clears the loading flag and sends a
 * SearchLocationEvent for the query, emitting nothing.
 */
package places.ui

import app.analytics.events.SearchLocationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteFindErrorCoroutine<T>(
    private val viewModel: PlaceActivityVM,
    private val query: String,
) : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<T>,
        error: Throwable,
    ) {
        viewModel.loadingState.value = false
        SearchLocationEvent(query).send()
    }
}
