/*
 * Builds LoginProviderAdapter for Koin from six collaborators resolved from the scope, with no
 * caller parameters.
 */
package app.di20

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.login.apple2.LoginProviderAdapter
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.RepositoryPreferencesPair

object OrderUseCaseFactory {
    /**
     * The provider is a RepositoryPreferencesPair, itself a factory definition, so each adapter
     * triggers a fresh pair holding a SessionService and a SettingsService. The other five
     * arguments are the same types that CatalogUseCaseFactory, ProfileUseCaseFactory and
     * SearchUseCaseFactory request.
     */
    val factory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder)-> LoginProviderAdapter ={
            scope, param ->
        LoginProviderAdapter(provider = scope.get(RepositoryPreferencesPair::class, null, null),
            refreshFeaturesUC = scope.get(RefreshFeaturesUC::class, null, null),
            getConnectedUserUC = scope.get(GetConnectedUserUC::class, null, null),
            authSession = scope.get(AuthSession::class, null, null),
            storage = scope.get(Storage::class, null, null),
            themePreferences =scope.get(ThemePreferences::class, null, null))
    }
}
