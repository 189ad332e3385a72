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
     * Depends on GoogleTokenUseCase, so CacheSourceFactory must stay registered; the other five
     * dependencies mirror the Apple and Facebook adapters.
     */
    val factory: (w50.c_2, t50.a_2) -> GoogleLoginProviderAdapter ={
            scope, param ->
        GoogleLoginProviderAdapter(authUseCase =
        scope.a(null, GoogleTokenUseCase::class, null),
            refreshFeaturesUC = scope.a(null, RefreshFeaturesUC::class, null),
            connectedUserProvider = scope.a(null, GetConnectedUserUC::class, null),
            authSession = scope.a(null, AuthSession::class, null),
            storage = scope.a(null, Storage::class, null),
            themePreferences = scope.a(null, ThemePreferences::class, null))
    }

}
