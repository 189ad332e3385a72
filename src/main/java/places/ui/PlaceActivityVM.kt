/*
 * View model of the place search screen. It keeps the query, the list rows and the loading flag as
 * state flows, and derives the displayed query and the history-only flag from them. Once the view
 * is ready, refreshPlaces fills the rows from the place history cache for the route's type, with a
 * current-location row first when a location is known. RemoteFindAction and its onStart and catch
 * handlers set loadingState and run in this model's scope.
 */
package places.ui

import android.os.Handler
import app.cache.PlaceHistoryCache
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.mapState
import app.location.locationSource
import app.model2.PlaceRoute
import app.search.history.toLineViewModel
import app.search.lines.HistoryLineViewModel
import app.search.lines.LineViewModel
import app.search.lines.MyLocationLineViewModel
import app.search.lines.ResultLineViewModel
import app.usecases.PlaceDetailsUseCase
import app.usecases.RepositoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class PlaceActivityVM(
    val routeParam: PlaceRoute.Param,
    val placesRepository: RepositoryHolder,
    val analyticsTracker: PlaceDetailsUseCase,
    val searchResultsSource: PlaceHistoryCache
) : DialogComposeView(), DialogState {

    override val isAnimationEnabled = false

    var pendingCallback: Pair<Handler, Runnable>? = null

    /** The view model's scope, under the name the search's actions call it by. */
    fun coroutineScope(): CoroutineScope = coroutineScope

    val queryState = MutableStateFlow("")
    val queryDisplay = this.queryState.mapState(
        coroutineScope(),
        ToQueryStateMapper
    )

    val placesState = MutableStateFlow<List<LineViewModel>>(listOf())

    val loadingState = MutableStateFlow(false)

    val hasResultsState = placesState.mapState(
        coroutineScope(),
        ItemKindsPredicate
    )

    /** Whether the list shows the history alone, with the button that clears it. */
    val historyState get() = hasResultsState

    override val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun onViewReady() {
        refreshPlaces()
    }

    fun refreshPlaces() {
        // Rows are built with the query as it stands at refresh time, and nothing here rebuilds
        // them when the query changes later.
        val items =
            searchResultsSource.loadPlaceHistory(routeParam.type).map { place ->
                toLineViewModel(place, queryState.value, true)
            }.toMutableList()
        val location = locationSource().value?.let {
            MyLocationLineViewModel(it)
        }
        // Inserted at index 0 so the location row sits above every history row.
        if (location != null)
            items.add(0, location)
        placesState.value = items
    }

    /**
     * True only for a non-empty list with at least one history row and no result rows. For
     * example, a location row followed by a history row gives true, a history row followed by a
     * result row gives false, and an empty list gives false.
     */
    object ItemKindsPredicate : (List<LineViewModel>) -> Boolean {
        override fun invoke(items: List<LineViewModel>): Boolean {
            return items.isNotEmpty()
                    && items.any { it is HistoryLineViewModel }
                    && items.all { it !is ResultLineViewModel }
        }

    }
}
