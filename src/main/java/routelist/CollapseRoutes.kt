package routelist

import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.route3.RouteListState
import app.state.StateHolder

/** Collapses every route card of [state] in the shared route state. */
fun collapseRoutes(state: RouteListState) {
    StateHolder.state.value = RouteListState(
        (state.main as MainRouteViewModel).copy(isCollapsed = true),
        state.alternatives.map { (it as AlternativeRouteViewModel).copy(isCollapsed = true) },
    )
}
