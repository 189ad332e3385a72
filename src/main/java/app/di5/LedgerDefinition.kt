package app.di5

import app.usecases.RouteFlowFactory

/**
 * Pref and store resolve from scope; same shape as InvoiceDefinition.
 */
val LedgerDefinition: BindingLambda<RouteFlowFactory> =
    { scope, params -> RouteFlowFactory(pref = scope.get(), store = scope.get()) }
