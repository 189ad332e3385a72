/*
 * Builds a PoolContributionUseCase from a DownloadService and a TokenUC resolved from the scope.
 * TokenUCFactory builds TokenUC over a SessionService.
 */
package app.di.factories

import app.pool2.PoolContributionUseCase
import app.remote.DownloadService
import app.usecases.TokenUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PoolContributionUseCaseFactory : (Scope, ParametersHolder) -> PoolContributionUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PoolContributionUseCase {
        // Lookups run in argument order, so a missing DownloadService definition fails before
        // TokenUC is requested.
        return PoolContributionUseCase(
            scope.get(DownloadService::class, null, null),
            scope.get(TokenUC::class, null, null)
        )
    }
}
