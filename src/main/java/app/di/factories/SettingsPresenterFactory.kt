/*
 * Assembles RecoverLoginUC from five unqualified scope lookups evaluated left to right:
 * RefreshFeaturesUC, GetConnectedUserUC, AuthSession, Storage and ThemePreferences.
 * ViewPresenterFactory passes the identical list, in the same order, to SetLoginUC.
 */
package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.RecoverLoginUC

object SettingsPresenterFactory : Function2<Scope, ParametersHolder, RecoverLoginUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RecoverLoginUC {
        return RecoverLoginUC(
            p1.get(RefreshFeaturesUC::class, null, null),
            p1.get(GetConnectedUserUC::class, null, null),
            p1.get(AuthSession::class, null, null),
            p1.get(Storage::class, null, null),
            p1.get(ThemePreferences::class, null, null)
        )
    }
}
