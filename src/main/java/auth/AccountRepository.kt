package auth

import app.cache.AuthSession
import app.core2.AppGlobals
import app.drawing.PrefsHelper
import app.drawing.asMaybe
import app.garrotia.RefreshFeaturesUC
import app.session.UserSession
import app.usecases.ApiHolder
import smartlock.SmartLockClient

/**
 * The signed-in account on this device. clearUser undoes what a login stored: the token, the
 * session's identity, Smart Lock's automatic sign-in, and the user's features.
 */
class AccountRepository(
    private val refreshFeatures: RefreshFeaturesUC,
    private val smartLockClient: SmartLockClient,
    private val authSession: AuthSession,
    private val apiHolder: ApiHolder,
) {
    suspend fun clearUser() {
        apiHolder.api.logout()
        authSession.authId = null
        authSession.accessToken = null
        authSession.refreshToken = null
        PrefsHelper.putString(AppGlobals.prefs, "AUTH_ID", null)
        PrefsHelper.putString(AppGlobals.prefs, "AUTH_EMAIL", null)
        // Without this, Smart Lock would sign the user straight back in on the next start.
        smartLockClient.disableAutoSignIn()
        UserSession.versionTag = null
        UserSession.userPass.value = null
        UserSession.userState.value = null
        // Signed-out users get the default features.
        refreshFeatures.refreshFeaturesFlow().asMaybe()
    }
}
