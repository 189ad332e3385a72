/*
 * Holds the mapper from query string to QueryText and the action that searches the repository for
 * a query. The action sets the loading flag when the search starts, handles failures, and collects
 * the results into the view model.
 */
package places.ui

import app.search.query.QueryText
import app.usecases.collectIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

object ToQueryStateMapper : (String) -> QueryText {
    override fun invoke(query: String): QueryText {
        return QueryText(query)
    }

}

internal class RemoteFindAction(private val viewModel: PlaceActivityVM, private val query: String) :
    () -> Unit {
    override fun invoke() {
        // An empty query starts no search, so the loading flag and the rows stay as they are.
        if (query.isNotEmpty()) {
            viewModel.placesRepository.findPlaces(query)
                .onStart(RemoteFindLoadingCoroutine(viewModel))
                .catch(RemoteFindErrorCoroutine(viewModel, query))
                .collectIn(
                    viewModel.coroutineScope(),
                    collectLatest,
                    PlacesCollector(viewModel, query)
                )
        }
    }
}
