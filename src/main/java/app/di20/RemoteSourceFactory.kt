package app.di20

import app.remote.SessionService
import app.usecases.GetAuthenticatedTokenWithFacebookUC

object RemoteSourceFactory{
    /**
     * The SessionService instance is passed under the name repository.
     */
    val factory : (w50.c_2, t50.a_2)-> GetAuthenticatedTokenWithFacebookUC = {
            scope, param ->
        GetAuthenticatedTokenWithFacebookUC(repository = scope.a(null, SessionService::class, null))
    }
}
