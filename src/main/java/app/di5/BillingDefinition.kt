/*
 * Builds a VehicleServiceHolder whose service and config both come from scope.get().
 */
package app.di5

import app.usecases.VehicleServiceHolder

val BillingDefinition: BindingLambda<VehicleServiceHolder> =
    { scope, params -> VehicleServiceHolder(service = scope.get(), config = scope.get()) }
