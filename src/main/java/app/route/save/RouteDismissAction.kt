package app.route.save

import app.analytics.events.ClickedSaveRouteEvent
import app.routes.RouteFlow
import app.state.StateHolder

private class RouteDismissAction(private val onDone: () -> Unit) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // The click event is posted only when a route is present; onDone runs either way.
        StateHolder.state.value?.let { route: RouteFlow ->
            ClickedSaveRouteEvent(route.id()).postEvent()
        }
        onDone()
    }
}
