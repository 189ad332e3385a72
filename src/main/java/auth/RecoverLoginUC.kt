/*
 * Reloads the signed-in user and applies the login as the response passes through. recoverLogin
 * returns a cold flow, so nothing loads until it is collected. Each collection loads the user with
 * SVG images, and onEach runs RecoverLoginInvoke before the response reaches the collector.
 */
package auth

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.garrotia.RefreshFeaturesUC
import app.result.ImageFormat
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import app.usecases.GetConnectedUserUCResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class RecoverLoginUC(
    refreshFeatures: RefreshFeaturesUC,
    userRepository: GetConnectedUserUC,
    tokenStorage: AuthSession,
    authStorage: Storage,
    themeStorage: ThemePreferences
): LoginUC(refreshFeatures, userRepository, tokenStorage, authStorage, themeStorage) {

    /**
     * Fetch the user info and logs in
     */
    fun recoverLogin(): Flow<GetConnectedUserUCResponse> = flow { emit(userRepository.loadCurrentUser(ImageFormat.SVG)) }
        .onEach(RecoverLoginInvoke(this)::invoke)
}
