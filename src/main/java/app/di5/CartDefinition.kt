/*
 * Builds RouteRatingApiConfig from an api and settings, both taken from scope.
 */
package app.di5

import app.usecases.RouteRatingApiConfig

val CartDefinition: BindingLambda<RouteRatingApiConfig> = { scope, params ->
    RouteRatingApiConfig(
        api = scope.get(),
        settings = scope.get()
    )
}
