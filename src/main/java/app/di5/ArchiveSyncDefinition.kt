package app.di5

import app.route.planner.RouteMapContainerViewModel

/**
 * Map model comes from params; billing and user are resolved from scope by type.
 */
val ArchiveSyncDefinition: BindingLambda<RouteMapContainerViewModel> = { scope, params ->
    RouteMapContainerViewModel(
        mapModel = params.elementAt(0),
        billing = scope.get(),
        user = scope.get()
    )
}
