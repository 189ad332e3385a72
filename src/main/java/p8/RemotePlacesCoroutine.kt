/*
 * Has the shape of a Flow catch handler for remote place results. On any error it clears the
 * loading flag and tracks the query, ignoring the cause and emitting nothing.
 */
package p8

import app.analytics.events.CarSearchLocationEvent
import app.model.Place2
import kotlinx.coroutines.flow.FlowCollector

internal class RemotePlacesCoroutine(
    private val viewModel: SearchScreenViewModel,
    private val query: String,
) : suspend FlowCollector<List<Place2>>.(Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Place2>>, cause: Throwable) {
        viewModel.isLoading = false

        CarSearchLocationEvent(query).track()
    }
}
