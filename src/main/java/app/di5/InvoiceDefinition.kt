package app.di5

import app.usecases.DispatchedFlowFactory

/**
 * Pref and store resolve from scope; same shape as LedgerDefinition.
 */
val InvoiceDefinition: BindingLambda<DispatchedFlowFactory> =
    { scope, params -> DispatchedFlowFactory(pref = scope.get(), store = scope.get()) }
