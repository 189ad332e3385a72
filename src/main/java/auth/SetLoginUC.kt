/*
 * Adds a coroutine scope for callers to launch work in to the login steps shared through LoginUC.
 */
package auth

import app.cache.AuthSession
import app.cache.ThemePreferences
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SetLoginUC(
    refreshFeatures: RefreshFeaturesUC,
    userRepository: GetConnectedUserUC,
    tokenStorage: AuthSession,
    authStorage: Storage,
    themeStorage: ThemePreferences
): LoginUC(refreshFeatures, userRepository, tokenStorage, authStorage, themeStorage) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings; work runs on
     * the Default dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
