package app.route.planner

import app.dialogs.DialogComposeView
import app.map.RouteMapViewModel

/** Presenter of the route map screen; it hands the screen the map view model it was built with. */
class ArchiveController(model: RouteMapViewModel) : DialogComposeView() {
    val mapViewModel: RouteMapViewModel = model
}
