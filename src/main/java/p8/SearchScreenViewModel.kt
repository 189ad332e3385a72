/*
 * Holds search state for the car search screen: its injected use cases, the current place list and
 * a loading flag. Click and result handlers read and change that state directly.
 */
package p8

import app.cache.PlaceHistoryCache
import app.dialogs.DialogComposeView
import app.model.Subscription2
import app.model2.PlaceSource
import app.result.ApiResult
import app.result.successMaybe
import app.usecases.PlaceDetailsUseCase
import app.usecases.RepositoryHolder
import app.usecases.places.SavePlacesAsHistoryUC

class SearchScreenViewModel(
    val repository: PlaceHistoryCache,
    val remoteSource: RepositoryHolder,
    val placeProvider: PlaceDetailsUseCase,
    val userPrefs: SavePlacesAsHistoryUC,
) : DialogComposeView() {

    internal val places = ArrayList<Subscription2>()
    internal var isLoading = false

    /**
     * Replaces places with up to six Search-source history entries whose names contain query,
     * ignoring case. An empty query matches every entry. The callback always gets success and runs
     * synchronously.
     */
    fun searchPlaces(query: String, callback: (ApiResult<Throwable, Unit>) -> Unit){
        places.clear()

        val results = repository
            .loadPlaceHistory(source = PlaceSource.Search)
            .filter { it.name.contains(query, ignoreCase = true) }
            .take(6)

        places += results

        callback(successMaybe(Unit))
    }
}
