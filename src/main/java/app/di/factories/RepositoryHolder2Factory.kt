package app.di.factories

import app.remote.CollectionService
import app.usecases.RepositoryHolder2
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps CollectionService; params are ignored.
 */
object RepositoryHolder2Factory : Lambda<RepositoryHolder2>(2), (c_2, a_2) -> RepositoryHolder2 {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): RepositoryHolder2 {
        // The lookup has no qualifier.
        return RepositoryHolder2(
            scope.a(null, CollectionService::class, null)
        )
    }
}
