/*
 * Builds a new RouteMapViewModel on each call, with no constructor arguments.
 */
package app.di5

import app.map.RouteMapViewModel

val SessionStoreDefinition: BindingLambda<RouteMapViewModel> =
    { scope, params -> RouteMapViewModel() }
