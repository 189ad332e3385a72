/*
 * Posts a ClickedSaveRouteEvent flagged by whether the selected route is an
 * AlternativeRouteViewModel, then runs onDone; with no route state the event is skipped but onDone
 * still runs.
 */
package app.route.save

import app.analytics.events.ClickedSaveRouteEvent
import app.route3.AlternativeRouteViewModel
import app.route3.RouteSelection
import app.state.StateHolder

class RouteDismissAction(private val onDone: () -> Unit) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        StateHolder.state.value?.let { route: RouteSelection ->
            ClickedSaveRouteEvent(route.selected is AlternativeRouteViewModel).postEvent()
        }
        onDone()
    }
}
