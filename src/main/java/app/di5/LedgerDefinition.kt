/*
 * Builds RouteFlowFactory, whose scope argument is a resolved dependency rather than the binding
 * scope.
 */
package app.di5

import app.usecases.RouteFlowFactory

val LedgerDefinition: BindingLambda<RouteFlowFactory> =
    { scope, params -> RouteFlowFactory(api = scope.get(), scope = scope.get()) }
