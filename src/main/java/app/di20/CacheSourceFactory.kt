package app.di20

import app.remote.SessionService
import app.usecases.GoogleTokenUseCase

/**
 * Builds GoogleTokenUseCase over the SessionService; the parameters are unused.
 */
object CacheSourceFactory {
    val factory : (w50.c_2, t50.a_2)->GoogleTokenUseCase = {
            scope, param ->
        GoogleTokenUseCase(repository = scope.a(null, SessionService::class, null))
    }
}
