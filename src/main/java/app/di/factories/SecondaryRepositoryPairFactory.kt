package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.SecondaryRepositoryPair
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Builds the pair from two scope lookups; both types must be registered or resolution fails here.
 */
object SecondaryRepositoryPairFactory : Lambda<SecondaryRepositoryPair>(2),
    (c_2, a_2) -> SecondaryRepositoryPair {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): SecondaryRepositoryPair {
        // Argument order matters: DownloadService first, then DataRepository, matching the
        // constructor.
        return SecondaryRepositoryPair(
            scope.a(null, DownloadService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
