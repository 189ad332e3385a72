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
     * Needs AppleAuthTokenUC registered in the same module; the other five collaborators come from
     * the wider scope.
     */
    val factory : (w50.c_2, t50.a_2)->LoginProviderAdapter2={
            scope,params ->
        LoginProviderAdapter2(appleAuthUseCase =scope.a(null, AppleAuthTokenUC::class, null), refreshFeaturesUC = scope.a(null, RefreshFeaturesUC::class, null), connectedUserProvider = scope.a(null, GetConnectedUserUC::class, null), authSession = scope.a(null, AuthSession::class, null), storage = scope.a(null, Storage::class, null), themePreferences = scope.a(null, ThemePreferences::class, null))
    }

}
