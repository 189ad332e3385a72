/*
 * Builds StationApiHolder with an api and a mapper resolved from scope.
 */
package app.di5

import app.usecases.StationApiHolder

val WalletDefinition: BindingLambda<StationApiHolder> =
    { scope, params -> StationApiHolder(api = scope.get(), mapper = scope.get()) }
