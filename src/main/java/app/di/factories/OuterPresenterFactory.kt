/*
 * Assembles LoginWithEmailUC from seven unqualified scope lookups in constructor order, starting
 * with KeyPairFlowProvider and SmartLockClient.
 */
package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.KeyPairFlowProvider
import auth.LoginWithEmailUC
import smartlock.SmartLockClient

object OuterPresenterFactory : Function2<Scope, ParametersHolder, LoginWithEmailUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoginWithEmailUC {
        // The last five arguments match, in type and order, those passed to RecoverLoginUC,
        // SetLoginUC and the tail of LoginWithSmartLockUC, so changes to that shared set usually
        // touch all four factories.
        return LoginWithEmailUC(
            p1.get(KeyPairFlowProvider::class, null, null),
            p1.get(SmartLockClient::class, null, null),
            p1.get(RefreshFeaturesUC::class, null, null),
            p1.get(GetConnectedUserUC::class, null, null),
            p1.get(AuthSession::class, null, null),
            p1.get(Storage::class, null, null),
            p1.get(ThemePreferences::class, null, null)
        )
    }
}
