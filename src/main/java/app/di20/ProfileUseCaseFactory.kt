/*
 * Builds GoogleLoginProviderAdapter for Koin, ignoring caller parameters and resolving all six
 * dependencies from the scope.
 */
package app.di20

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.login.apple2.GoogleLoginProviderAdapter
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.GoogleTokenUseCase

object ProfileUseCaseFactory {
    /**
     * authUseCase resolves GoogleTokenUseCase through CacheSourceFactory, which in turn looks up
     * SessionService, so this chain needs SessionService available. The other five collaborators
     * are the same types the sibling adapter factories request.
     */
    val factory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GoogleLoginProviderAdapter ={
            scope, param ->
        GoogleLoginProviderAdapter(authUseCase =
        scope.get(GoogleTokenUseCase::class, null, null),
            refreshFeaturesUC = scope.get(RefreshFeaturesUC::class, null, null),
            connectedUserProvider = scope.get(GetConnectedUserUC::class, null, null),
            authSession = scope.get(AuthSession::class, null, null),
            storage = scope.get(Storage::class, null, null),
            themePreferences = scope.get(ThemePreferences::class, null, null))
    }

}
