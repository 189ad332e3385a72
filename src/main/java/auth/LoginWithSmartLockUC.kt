/*
 * Logs in with a Smart Lock credential, reusing the email and password login when a password is
 * stored and otherwise dropping that credential from Smart Lock.
 */
package auth

import android.app.Activity
import app.cache.AuthSession
import app.cache.ThemePreferences
import app.extensions.logThrowable
import app.extensions.subscribe
import app.garrotia.RefreshFeaturesUC
import app.storage.Storage
import app.usecases.GetConnectedUserUC
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LoginWithSmartLockUC(
    val client: CredentialsClient,
    val passwordLogin: LoginWithEmailUC,
    refreshFeatures: RefreshFeaturesUC,
    userRepository: GetConnectedUserUC,
    tokenStorage: AuthSession,
    authStorage: Storage,
    themeStorage: ThemePreferences
): LoginUC(refreshFeatures, userRepository, tokenStorage, authStorage, themeStorage) {

    companion object {
        /**
         * Used by LoginWithSmartLockInvoke; asks Play services only for saved password
         * credentials.
         */
        val credentialRequest: CredentialRequest = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
    }

    /**
     * For example, a credential with an id and a password goes to loginWithEmail, while one with a
     * null password yields a flow holding Unit, and the delete of its id-only copy reports errors
     * only to the log.
     */
    fun loginWithCredential(context: Activity, credentials: Credential): Flow<Any> =
        credentials.password?.let { password ->
            passwordLogin.loginWithEmail(context, credentials.id, password)
        } ?: MutableStateFlow(Unit).also {
            // No password stored: remove the credential from Smart Lock
            subscribe(
                client.delete(Credential.Builder(credentials.id).build()),
                onSuccess = {},
                onError = {
                    logThrowable(it)
                }
            )
        }
}
