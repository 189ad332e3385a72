/*
 * Supplies the Koin constructor for GoogleTokenUseCase, resolving its SessionService from the
 * scope on each call.
 */
package app.di20

import app.remote.SessionService
import app.usecases.GoogleTokenUseCase

object CacheSourceFactory {
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)->GoogleTokenUseCase = {
            scope, param ->
        GoogleTokenUseCase(repository = scope.get(SessionService::class, null, null))
    }
}
