package app.di.factories

import app.remote.TagService
import app.usecases.ServiceHolder2
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps TagService, as ContactRepositoryHolder does; params are ignored.
 */
object ServiceHolder2Factory : Lambda<ServiceHolder2>(2), (c_2, a_2) -> ServiceHolder2 {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ServiceHolder2 {
        // The lookup has no qualifier.
        return ServiceHolder2(
            scope.a(null, TagService::class, null)
        )
    }
}
