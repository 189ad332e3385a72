package app.di.factories

import app.remote.StatsService
import app.usecases.ServiceHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps StatsService taken from the scope; params are unused.
 */
object ServiceHolderFactory : Lambda<ServiceHolder>(2), (c_2, a_2) -> ServiceHolder {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ServiceHolder {
        // Single unqualified lookup.
        return ServiceHolder(
            scope.a(null, StatsService::class, null)
        )
    }
}
