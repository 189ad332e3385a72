/*
 * Builds a PoolsForMapUseCase over the scope's SecondaryRepositoryPair.
 * SecondaryRepositoryPairFactory assembles that type from a DownloadService and a DataRepository.
 */
package app.di.factories

import app.pool2.PoolsForMapUseCase
import app.usecases.SecondaryRepositoryPair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolsForMapUseCaseFactory : (Scope, ParametersHolder) -> PoolsForMapUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PoolsForMapUseCase {
        return PoolsForMapUseCase(
            scope.get(SecondaryRepositoryPair::class, null, null)
        )
    }
}
