/*
 * Builds DispatchedFlowFactory from a service and a dispatcher, both resolved from scope.
 */
package app.di5

import app.usecases.DispatchedFlowFactory

val InvoiceDefinition: BindingLambda<DispatchedFlowFactory> =
    { scope, params -> DispatchedFlowFactory(service = scope.get(), dispatcher = scope.get()) }
