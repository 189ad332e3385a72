/*
 * Builds SetDistanceUnitUseCase with an api and a dispatcher resolved through scope.get().
 */
package app.di5

import app.usecases.SetDistanceUnitUseCase

val PurchaseDefinition: BindingLambda<SetDistanceUnitUseCase> =
    { scope, params -> SetDistanceUnitUseCase(api = scope.get(), dispatcher = scope.get()) }
