package app.di20

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.login.apple2.FacebookProfileRequest
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetAuthenticatedTokenWithFacebookUC
import app.usecases.GetConnectedUserUC

object SearchUseCaseFactory {
    /**
     * Depends on GetAuthenticatedTokenWithFacebookUC, so RemoteSourceFactory must stay registered;
     * the remaining dependencies match the other provider adapters.
     */
    val factory: (w50.c_2, t50.a_2)-> FacebookProfileRequest = {
            scope,param ->
        FacebookProfileRequest(authUseCase = scope.a(null, GetAuthenticatedTokenWithFacebookUC::class, null),
            refreshFeaturesUC = scope.a(null, RefreshFeaturesUC::class, null),
            connectedUserProvider = scope.a(null, GetConnectedUserUC::class,null),
            authSession = scope.a(null, AuthSession::class, null),
            storage = scope.a(null, Storage::class, null),
            themePreferences = scope.a(null, ThemePreferences::class, null))

    }
}
