/*
 * Pairs an AppleAuthTokenUC, exposed as provider, with the LoginUC base. The class body is empty;
 * the Apple flow lives in invokeLoginWithApple and LoginAppleFlatMapLatest, which use provider and
 * the inherited userRepository.
 */
package app.login.apple2

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.AppleAuthTokenUC
import app.usecases.GetConnectedUserUC
import auth.LoginUC

class LoginProviderAdapter2(val provider: AppleAuthTokenUC,
                            refreshFeaturesUC: RefreshFeaturesUC, getConnectedUserUC: GetConnectedUserUC,
                            authSession: AuthSession, storage: Storage, themePreferences: ThemePreferences)
    : LoginUC (refreshFeaturesUC, getConnectedUserUC, authSession, storage, themePreferences){
}
