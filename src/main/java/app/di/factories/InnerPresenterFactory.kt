/*
 * Assembles LoginWithSmartLockUC from seven unqualified scope lookups, taken in constructor
 * argument order.
 */
package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.LoginWithEmailUC
import auth.LoginWithSmartLockUC
import smartlock.SmartLockClient

object InnerPresenterFactory : Function2<Scope, ParametersHolder, LoginWithSmartLockUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoginWithSmartLockUC {
        // LoginWithEmailUC comes from OuterPresenterFactory, which itself resolves
        // SmartLockClient, RefreshFeaturesUC, GetConnectedUserUC, AuthSession, Storage and
        // ThemePreferences, so those types are requested twice; whether both requests return the
        // same instances depends on how each type is registered.
        return LoginWithSmartLockUC(
            p1.get(SmartLockClient::class, null, null),
            p1.get(LoginWithEmailUC::class, null, null),
            p1.get(RefreshFeaturesUC::class, null, null),
            p1.get(GetConnectedUserUC::class, null, null),
            p1.get(AuthSession::class, null, null),
            p1.get(Storage::class, null, null),
            p1.get(ThemePreferences::class, null, null)
        )
    }
}
