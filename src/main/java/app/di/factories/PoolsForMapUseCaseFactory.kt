package app.di.factories

import app.pool2.PoolsForMapUseCase
import app.usecases.SecondaryRepositoryPair
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Depends on SecondaryRepositoryPair, which in turn needs DownloadService and DataRepository
 * registered.
 */
object PoolsForMapUseCaseFactory : Lambda<PoolsForMapUseCase>(2),
    (c_2, a_2) -> PoolsForMapUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): PoolsForMapUseCase {
        // Params are ignored; the single dependency comes from the scope.
        return PoolsForMapUseCase(
            scope.a(null, SecondaryRepositoryPair::class, null)
        )
    }
}
