package places.ui

import app.model.Place2

/** A failed search is logged, and the list stays as it was. */
internal val collectLatest: (Throwable) -> Unit = ErrorReporter

/** Ends the loading, then puts the places found for [query] at the top of the list ([SearchResultsUpdater]). */
internal class PlacesCollector(private val viewModel: PlaceActivityVM, private val query: String) : (List<Place2>) -> Unit {
    override fun invoke(places: List<Place2>) {
        viewModel.loadingState.value = false
        SearchResultsUpdater(viewModel, query)(places)
    }
}
