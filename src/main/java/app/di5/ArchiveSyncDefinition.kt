/*
 * Builds RouteMapContainerViewModel with the route map VM from params index 0, and the map
 * repository and route planner from scope.
 */
package app.di5

import app.route.planner.RouteMapContainerViewModel

val ArchiveSyncDefinition: BindingLambda<RouteMapContainerViewModel> = { scope, params ->
    RouteMapContainerViewModel(
        routeMapVM = params.elementAt(0),
        mapRepository = scope.get(),
        routePlanner = scope.get()
    )
}
