/*
 * Assembles AccountRepository from four scope lookups made in argument order: RefreshFeaturesUC,
 * SmartLockClient, AuthSession and ApiHolder.
 */
package app.di.factories

import app.cache.AuthSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.RefreshFeaturesUC
import app.usecases.ApiHolder
import auth.AccountRepository
import smartlock.SmartLockClient

object GroupPresenterFactory : Function2<Scope, ParametersHolder, AccountRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccountRepository {
        // ApiHolder is the one ClientFactory builds, so resolving AccountRepository also requires
        // a SessionService definition.
        return AccountRepository(
            p1.get(RefreshFeaturesUC::class, null, null),
            p1.get(SmartLockClient::class, null, null),
            p1.get(AuthSession::class, null, null),
            p1.get(ApiHolder::class, null, null)
        )
    }
}
