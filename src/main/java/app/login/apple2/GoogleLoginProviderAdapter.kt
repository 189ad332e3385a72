package app.login.apple2

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.GoogleTokenUseCase
import auth.LoginUC

/** The Google sign-in beside the Apple and Facebook adapters: the token use case and the shared login handling. */
class GoogleLoginProviderAdapter(
    val authUseCase: GoogleTokenUseCase,
    refreshFeaturesUC: RefreshFeaturesUC,
    connectedUserProvider: GetConnectedUserUC,
    authSession: AuthSession,
    storage: Storage,
    themePreferences: ThemePreferences,
) : LoginUC(refreshFeaturesUC, connectedUserProvider, authSession, storage, themePreferences)
