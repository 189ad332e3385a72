package app.di.factories

import app.cache.FilterStateStore
import app.di.DefinitionParams
import app.di.KoinScope
import app.pool2.PoolUseCaseDependencies
import app.pool2.SendVelnoVoUC
import app.remote.DownloadService
import app.usecases.TokenUC

/**
 * Builds PoolUseCaseDependencies; p2 is ignored.
 */
object UseCaseFactory : Function2<KoinScope, DefinitionParams, PoolUseCaseDependencies> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): PoolUseCaseDependencies {
        // Four unqualified lookups in constructor order: DownloadService, SendVelnoVoUC,
        // FilterStateStore, TokenUC; a missing registration fails the whole construction.
        return PoolUseCaseDependencies(
            p1.get(
                null,
                DownloadService::class,
                null
            ),
            p1.get(
                null,
                SendVelnoVoUC::class,
                null
            ),
            p1.get(
                null,
                FilterStateStore::class,
                null
            ),
            p1.get(
                null,
                TokenUC::class,
                null
            )
        )
    }
}
