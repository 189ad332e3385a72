package app.di.factories

import app.pool2.PoolContributionUseCase
import app.remote.DownloadService
import app.usecases.TokenUC
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs TokenUC, which in turn requires SessionService to be registered in the scope.
 */
object PoolContributionUseCaseFactory : Lambda<PoolContributionUseCase>(2),
    (c_2, a_2) -> PoolContributionUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): PoolContributionUseCase {
        // DownloadService first, TokenUC second, matching the constructor order.
        return PoolContributionUseCase(
            scope.a(null, DownloadService::class, null),
            scope.a(null, TokenUC::class, null)
        )
    }
}
