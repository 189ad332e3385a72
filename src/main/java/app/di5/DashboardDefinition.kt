/*
 * Builds MapFragmentVM: params 0, 1 and 2 give route args, route request and route map VM, and the
 * scope gives pool and route repositories and the SVG loader.
 */
package app.di5

import planner.MapFragmentVM

val DashboardDefinition: BindingLambda<MapFragmentVM> = { scope, params ->
    MapFragmentVM(
        routeArgs = params.elementAt(0),
        routeRequest = params.elementAt(1),
        routeMapVM = params.elementAt(2),
        poolRepository = scope.get(),
        routeRepository = scope.get(),
        svgRouteLoader = scope.get()
    )
}
