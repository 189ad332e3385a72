/*
 * Builds LoginProviderAdapter2 for the factory definition in AppModuleDefinition, taking all six
 * constructor arguments from the scope.
 */
package app.di20

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.login.apple2.LoginProviderAdapter2
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.AppleAuthTokenUC
import app.usecases.GetConnectedUserUC

object CatalogUseCaseFactory {
    /**
     * Caller parameters are ignored. AppleAuthTokenUC is itself a factory definition, so each
     * adapter gets a new one with its own SessionService lookup, while the other five types must
     * be resolvable from the scope.
     */
    val factory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)->LoginProviderAdapter2={
            scope,params ->
        LoginProviderAdapter2(provider =scope.get(AppleAuthTokenUC::class, null, null), refreshFeaturesUC = scope.get(RefreshFeaturesUC::class, null, null), getConnectedUserUC = scope.get(GetConnectedUserUC::class, null, null), authSession = scope.get(AuthSession::class, null, null), storage = scope.get(Storage::class, null, null), themePreferences = scope.get(ThemePreferences::class, null, null))
    }

}
