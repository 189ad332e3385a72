/*
 * Supplies the Koin constructor for GetAuthenticatedTokenWithFacebookUC, handing it the scope's
 * SessionService as authRepository and ignoring caller parameters.
 */
package app.di20

import app.remote.SessionService
import app.usecases.GetAuthenticatedTokenWithFacebookUC

object RemoteSourceFactory{
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> GetAuthenticatedTokenWithFacebookUC = {
            scope, param ->
        GetAuthenticatedTokenWithFacebookUC(authRepository = scope.get(SessionService::class, null, null))
    }
}
