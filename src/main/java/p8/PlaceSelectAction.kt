/*
 * Click handler for one searched place on the car search screen. It tracks the selection, sets the
 * loading flag, finishes the screen, and then saves the place to search history in
 * viewModel.scope. When the save flow ends, the flag is cleared and screen.onPlaceSelected
 * receives the place.
 */
package p8

import androidx.car.app.model.OnClickListener
import app.analytics.events.CarSelectSearchedLocationEvent
import app.model.Subscription2
import app.model2.PlaceSource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class PlaceSelectAction(
    private val screen: SearchScreen,
    private val place: Subscription2
) : OnClickListener {

    override fun onClick() {
        CarSelectSearchedLocationEvent(place.name).track()

        screen.viewModel.isLoading = true
        // The screen is finished before the save starts, so onPlaceSelected runs after the screen
        // has already closed.
        screen.finish()

        val viewModel = screen.viewModel
        // Runs once the place has been stored in the search history.
        val onComplete: () -> Unit = { screen.onPlaceSelected(place) }

        viewModel.userPrefs
            .saveAsHistory(source = PlaceSource.Search, places = listOf(place))
            .onCompletion {
                viewModel.isLoading = false
                onComplete()
            }.onEach {

            }.catch {

            }.launchIn(viewModel.scope)
    }
}
