/*
 * Auth callback run after a login: skipping and saving both post the user to LoginActivity as a
 * ValueHolder event.
 */
package login

import android.content.SharedPreferences
import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.callbacks.AuthCallback
import app.dialogs.ValueHolder
import app.util.helpers.postTypedEvent
import app.core2.AppGlobals
import app.model.AuthenticatedUserModel
import app.drawing.writeString

class LoginSuccessHandler(
    val viewModel: LoginActivityRegisterVM,
    val user: AuthenticatedUserModel
) : AuthCallback {

    override fun onSkip() {
        postTypedEvent(LoginActivity::class, ValueHolder(user))
    }

    override fun onSave() {
        // The entered password is also handed to the analytics tracker before being written to
        // encrypted prefs under AUTH_PASSWORD, the key that LoginViewModel2.hasStoredCredentials
        // reads back.
        val password = viewModel.passwordText.value.also { viewModel.analyticsTracker.password = it }
        writeString(AppGlobals.encryptedPrefs, "AUTH_PASSWORD", password)
        postTypedEvent(LoginActivity::class, ValueHolder(user))
    }
}
