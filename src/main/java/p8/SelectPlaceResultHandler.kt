/*
 * Rebuilds viewModel.places from the first six results. Subscription2 items are added at once,
 * while PlaceLightModel items are resolved through observePlace and appended as values arrive in
 * viewModel.scope, with errors passed to onError. Results of other types are skipped.
 */
package p8

import app.model.Place2
import app.model.PlaceLightModel
import app.model.Subscription2
import app.usecases.watchIn

internal class SelectPlaceResultHandler(
    private val viewModel: SearchScreenViewModel,
    private val onComplete: () -> Unit,
    private val onError: (Throwable) -> Unit,
) : (List<Place2>) -> Unit {

    override fun invoke(results: List<Place2>) {
        val list = viewModel.places
        list.clear()

        results.take(6).map { place ->

            when (place) {
                is Subscription2 -> list.add(element = place)
                is PlaceLightModel -> {
                    val flow = viewModel.placeProvider.observePlace(place)

                    flow.watchIn(viewModel.scope, onError) {
                        list.add(element = it)
                    }
                }
            }
        }
        // Runs right after the loop, so resolved entries can arrive later and the list order can
        // differ from results.
        onComplete()
    }
}
