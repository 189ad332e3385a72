package app.di20

import app.remote.SessionService
import app.usecases.AppleAuthTokenUC

/**
 * Builds AppleAuthTokenUC; the parameters are unused.
 */
object LocalSourceFactory{
    val factory : (w50.c_2, t50.a_2) -> AppleAuthTokenUC ={
            scope, param ->
        AppleAuthTokenUC(sessionService = scope.a(null, SessionService::class, null))
    }
}
