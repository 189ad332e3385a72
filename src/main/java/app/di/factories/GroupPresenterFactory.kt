package app.di.factories

import app.cache.AuthSession
import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.RefreshFeaturesUC
import app.usecases.ApiHolder
import auth.AccountRepository
import smartlock.SmartLockClient

/**
 * Builds AccountRepository; p2 is ignored.
 */
object GroupPresenterFactory : Function2<KoinScope, DefinitionParams, AccountRepository> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): AccountRepository {
        // ApiHolder comes from ClientFactory, which needs SessionService, so that service must be
        // registered before this resolves.
        return AccountRepository(
            p1.get(
                null,
                RefreshFeaturesUC::class,
                null
            ),
            p1.get(
                null,
                SmartLockClient::class,
                null
            ),
            p1.get(
                null,
                AuthSession::class,
                null
            ),
            p1.get(
                null,
                ApiHolder::class,
                null
            )
        )
    }
}
