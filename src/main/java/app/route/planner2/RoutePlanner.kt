/*
 * Marks either the main route or all of the alternatives as focused in the shared route list
 * state. selectRouteFromItem turns a tapped list item into a polyline style, and selectRouteType
 * copies each route with the new focus flag and writes a new RouteListViewModel back to
 * StateHolder.
 */
package app.route.planner2

import app.map.marker.PolylineStyle
import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.route3.RouteListViewModel
import app.route3.StationListSource
import app.state.StateHolder

fun toAlternativeViewModels(viewModel: RouteListViewModel, isFocused: Boolean): ArrayList<AlternativeRouteViewModel> {

    // Every alternative must be an AlternativeRouteViewModel or the cast throws; the result is a
    // new list, so the old state's list is left as it was.
    return viewModel.alternatives
        .mapTo(ArrayList()) { (it as AlternativeRouteViewModel).copy(isFocused = isFocused) }
}


/**
 * Returns null and changes nothing when the state value is null.
 */
fun selectRouteType(type: PolylineStyle) = StateHolder.state.value?.let { routeList ->

    when (type) {
        PolylineStyle.MAIN -> {
            // Focusing the main route unfocuses every alternative.
            val main = (routeList.main as MainRouteViewModel).copy(isFocused = true)
            val alternatives = toAlternativeViewModels(viewModel = routeList, isFocused = false)

            StateHolder.state.value = RouteListViewModel(main, alternatives)
        }
        PolylineStyle.ALTERNATIVE -> {
            // All alternatives are focused together, never just one.
            val main = (routeList.main as MainRouteViewModel).copy(isFocused = false)
            val alternatives = toAlternativeViewModels(viewModel = routeList, isFocused = true)

            StateHolder.state.value = RouteListViewModel(main, alternatives)
        }
    }
}


/** User selects a route from list */
fun selectRouteFromItem(item: StationListSource) {
    // A null state, or an item of any other type, is ignored.
    StateHolder.state.value?.run {
        when(item) {
            is MainRouteViewModel -> selectRouteType(PolylineStyle.MAIN)
            is AlternativeRouteViewModel -> selectRouteType(PolylineStyle.ALTERNATIVE)
        }
    }
}
