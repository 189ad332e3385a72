package app.di5

import planner.MapFragmentVM

/**
 * Callers pass args, route and intentHandler as params in that order; the three use cases come
 * from scope.
 */
val DashboardDefinition: BindingLambda<MapFragmentVM> = { scope, params ->
    MapFragmentVM(
        args = params.elementAt(0),
        route = params.elementAt(1),
        intentHandler = params.elementAt(2),
        mapViewUseCase = scope.get(),
        toolbarUseCase = scope.get(),
        localViewUseCase = scope.get()
    )
}
