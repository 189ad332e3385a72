/*
 * Builds ChargePointApiBundle from two scope-resolved dependencies, whose types the constructor
 * decides; injection parameters are ignored.
 */
package app.di10

import app.usecases.ChargePointApiBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val routePlanViewModelFactory = { scope: Scope, params: ParametersHolder ->
    ChargePointApiBundle(
        scope.get(),
        scope.get()
    )
}
