package app.route3

import app.map.marker.PolylineStyle
import app.model.RouteModel
import app.routes.RouteFlow

/** The planned main route; [isFocused] while it is the route shown. */
data class MainRouteViewModel(
    override val isFavorite: Boolean,
    val isFocused: Boolean,
    override val itemSource: RouteModel,
    val isClickable: Boolean = false,
    val isCollapsed: Boolean = false,
    override val isEditable: Boolean = false,
) : StationListSource {
    override val summary get() = PolylineStyle.MAIN
    override val isActive get() = isFocused
}

/** An alternative to the main route; [isFocused] while it is the route shown. */
data class AlternativeRouteViewModel(
    override val isFavorite: Boolean,
    val isFocused: Boolean,
    override val itemSource: RouteModel,
    val isClickable: Boolean = false,
    val isCollapsed: Boolean = false,
    override val isEditable: Boolean = false,
) : StationListSource {
    override val summary get() = PolylineStyle.ALTERNATIVE
    override val isActive get() = isFocused
}

/** The main route and its alternatives; the selected route is the focused alternative, else the main one. */
data class RouteSelection(
    val main: StationListSource,
    val alternatives: List<StationListSource>,
) : RouteFlow {
    val mainRoute get() = main
    val mainRouteViewModel get() = main
    val alternativeRouteViewModels get() = alternatives
    val selected: StationListSource
        get() = alternatives.firstOrNull { (it as? AlternativeRouteViewModel)?.isFocused == true } ?: main
    val stations get() = selected

    override fun id(): String = selected.itemSource.id

    val routeId get() = id()
}

typealias RouteListViewModel = RouteSelection
typealias RouteViewModels = RouteSelection
typealias RouteListState = RouteSelection
