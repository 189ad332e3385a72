package app.di.factories

import app.pool.usecase.PoolDetailsRepository
import app.pool2.PoolDetailsLoader
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Takes PoolDetailsRepository from the app.pool.usecase package.
 */
object PoolDetailsLoaderFactory : Lambda<PoolDetailsLoader>(2), (c_2, a_2) -> PoolDetailsLoader {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): PoolDetailsLoader {
        // Params are ignored.
        return PoolDetailsLoader(
            scope.a(null, PoolDetailsRepository::class, null)
        )
    }
}
