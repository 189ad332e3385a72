package app.di.factories

import app.remote.LoginService
import app.usecases.DataRepository
import app.usecases.PlacesServiceWithDispatcher
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Pairs LoginService with DataRepository; both need to be registered in this scope.
 */
object PlacesServiceWithDispatcherFactory : Lambda<PlacesServiceWithDispatcher>(2),
    (c_2, a_2) -> PlacesServiceWithDispatcher {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): PlacesServiceWithDispatcher {
        // Service first, repository second; the order must match the constructor parameters.
        return PlacesServiceWithDispatcher(
            scope.a(null, LoginService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
