package app.di.factories

import app.cache.FilterStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pool2.PoolUseCaseDependencies
import app.pool2.SendVelnoVoUC
import app.remote.DownloadService
import app.usecases.TokenUC

/**
 * Builds PoolUseCaseDependencies; p2 is ignored.
 */
object UseCaseFactory : Function2<Scope, ParametersHolder, PoolUseCaseDependencies> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PoolUseCaseDependencies {
        // Four unqualified lookups in constructor order: DownloadService, SendVelnoVoUC,
        // FilterStateStore, TokenUC; a missing registration fails the whole construction.
        return PoolUseCaseDependencies(
            p1.get(DownloadService::class, null, null),
            p1.get(SendVelnoVoUC::class, null, null),
            p1.get(FilterStateStore::class, null, null),
            p1.get(TokenUC::class, null, null)
        )
    }
}
