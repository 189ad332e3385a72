/*
 * Supplies the Koin constructor for AppleAuthTokenUC, which needs only a SessionService taken from
 * the scope.
 */
package app.di20

import app.remote.SessionService
import app.usecases.AppleAuthTokenUC

object LocalSourceFactory{
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AppleAuthTokenUC ={
            scope, param ->
        AppleAuthTokenUC(sessionService = scope.get(SessionService::class, null, null))
    }
}
