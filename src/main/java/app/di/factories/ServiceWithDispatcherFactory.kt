package app.di.factories

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.ServiceWithDispatcher
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Pairs SettingsService with DataRepository; both must be resolvable from the same scope.
 */
object ServiceWithDispatcherFactory : Lambda<ServiceWithDispatcher>(2),
    (c_2, a_2) -> ServiceWithDispatcher {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ServiceWithDispatcher {
        // Argument order is service first, repository second; params are ignored.
        return ServiceWithDispatcher(
            scope.a(null, SettingsService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
