/*
 * Assembles SetLoginUC from RefreshFeaturesUC, GetConnectedUserUC, AuthSession, Storage and
 * ThemePreferences, resolved in that order from the scope.
 */
package app.di.factories

import app.cache.AuthSession
import app.cache.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import auth.SetLoginUC

object ViewPresenterFactory : Function2<Scope, ParametersHolder, SetLoginUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SetLoginUC {
        // The five argument types all differ, so if SetLoginUC reorders its constructor parameters
        // this call fails to compile rather than silently passing a dependency into the wrong
        // slot.
        return SetLoginUC(
            p1.get(RefreshFeaturesUC::class, null, null),
            p1.get(GetConnectedUserUC::class, null, null),
            p1.get(AuthSession::class, null, null),
            p1.get(Storage::class, null, null),
            p1.get(ThemePreferences::class, null, null)
        )
    }
}
