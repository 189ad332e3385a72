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
     * Its authUseCase is the RepositoryPreferencesPair, so SettingsRepositoryFactory must stay
     * registered alongside it.
     */
    val factory: (w50.c_2, t50.a_2)-> LoginProviderAdapter ={
            scope, param ->
        LoginProviderAdapter(authUseCase = scope.a(null, RepositoryPreferencesPair::class, null),
            refreshFeaturesUC = scope.a(null, RefreshFeaturesUC::class, null),
            connectedUserProvider = scope.a(null, GetConnectedUserUC::class, null),
            authSession = scope.a(null, AuthSession::class, null),
            storage = scope.a(null, Storage::class, null),
            themePreferences =scope.a(null, ThemePreferences::class, null))
    }
}
