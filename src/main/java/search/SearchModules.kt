/*
 * Backs the car app's place search with a view model that keeps the shown places in one list,
 * filled from the search history while typing and from the remote lookup once the query is sent.
 * getLocalePlaces and a successful search both clear and refill that list, so whichever ran last
 * decides what the screen reads. SearchDependencies registers the view model factory with Koin on
 * first read. PlaceClickListener tracks the pick, observes the place's details and pushes the
 * nearby screen at its position.
 */
package search

import androidx.car.app.model.OnClickListener
import app.analytics.events.CarSearchLocationEvent
import app.analytics.events.CarSelectSearchedLocationEvent
import app.cache.PlaceHistoryCache
import app.model.Place2
import app.model2.PlaceSource
import app.remote.SubscriptionService
import app.result.ApiResult
import app.usecases.PlaceDetailsUseCase
import app.usecases.collectIn
import base.BaseViewModel
import com.lorravo.feature.auto.list.NearbyScreen
import com.lorravo.feature.auto.search.SearchScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** The places the car's search shows: the searched ones from the history as the text is typed, the found ones once it is sent. */
class SearchViewModel(private val history: PlaceHistoryCache) : BaseViewModel() {
    private val service: SubscriptionService by inject()
    val details: PlaceDetailsUseCase by inject()
    var isLoading = false
    val places = ArrayList<Place2>()

    fun getLocalePlaces(query: String, callback: (ApiResult<Throwable, List<Place2>>) -> Unit) {
        places.clear()
        // Case-insensitive substring match on the name, capped at six; for example, the query
        // "par" keeps "Paris" and "Sparks". The callback gets this same list instance, so a later
        // clear also changes what it holds.
        places += history.loadPlaceHistory(PlaceSource.Search).filter { it.name.contains(query, ignoreCase = true) }.take(6)
        callback(ApiResult.Success(places))
    }

    fun search(query: String, onError: (Throwable) -> Unit, onDone: () -> Unit) {
        scope().launch {
            // A thrown exception becomes a Failure so the steps after the when still run.
            // Cancellation is rethrown so the coroutine ends as cancelled. On success the list is
            // replaced by the first six results; on failure it keeps its previous contents.
            when (val result = runCatching { service.createSubscription(query) }.getOrElse { if (it is CancellationException) throw it; ApiResult.Failure(it) }) {
                is ApiResult.Success -> { places.clear(); places += result.value.take(6) }
                is ApiResult.Failure -> onError(result.error)
            }
            // These run after either outcome: the flag is cleared, the query is tracked, and
            // onDone fires.
            isLoading = false
            CarSearchLocationEvent(query).track()
            onDone()
        }
    }
}

/**
 * Loading is tied to the lazy's first read, so later reads do not register the module again. The
 * false argument means no eager instances are created.
 */
object SearchDependencies {
    /** Reading its value loads the car search's Koin module, once. */
    val dependencies = lazy { GlobalContext.loadKoinModules(module { factory { SearchViewModel(get()) } }, false) }
}

/** Opens the pools near the chosen place. */
class PlaceClickListener(private val screen: SearchScreen, private val place: Place2) : OnClickListener {
    override fun onClick() {
        CarSelectSearchedLocationEvent(place.name).track()
        // Any failure while reading the injected details gives null, and the click then does
        // nothing beyond tracking. Each emitted result pushes a NearbyScreen with the place's
        // position, 1 and the place's name.
        runCatching { screen.viewModel.details }.getOrNull()?.observePlace(place)?.collectIn(screen.viewModel.scope(), {}) {
            screen.screenManager.push(NearbyScreen(screen.carContext, it.content.position, 1, place.name))
        }
    }
}
