/*
 * Combines the scope's DownloadService and DataRepository into a SecondaryRepositoryPair.
 * PoolsForMapUseCaseFactory requests this type as its only dependency.
 */
package app.di.factories

import app.remote.DownloadService
import app.usecases.DataRepository
import app.usecases.SecondaryRepositoryPair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryRepositoryPairFactory : (Scope, ParametersHolder) -> SecondaryRepositoryPair {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SecondaryRepositoryPair {
        // The service is resolved before the repository because Kotlin evaluates constructor
        // arguments left to right.
        return SecondaryRepositoryPair(
            scope.get(DownloadService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
