/*
 * Handles the user's answer to the save-password prompt. Skipping stores null, and confirming
 * stores the current password. Either value goes to credentialsStore.refreshToken and to
 * AUTH_PASSWORD in the encrypted preferences. Both answers then post the user to LoginActivity as
 * a ValueHolder.
 */
package login

import app.core2.AppGlobals
import app.dialogs.ValueHolder
import app.drawing.writeString
import app.model.AuthenticatedUserModel
import app.prompts.SavePasswordListener
import app.util.helpers.postTypedEvent
import com.lorravo.feature.login.activity.presentation.LoginActivity

class PasswordSaveCallback(
    private val viewModel: LoginViewModel2,
    private val user: AuthenticatedUserModel,
) : SavePasswordListener {
    override fun onSkip() {
        // also writes the value before the assignment, so the preference and the field receive the
        // same value.
        viewModel.credentialsStore.refreshToken = null.also { writeString(AppGlobals.encryptedPrefs, "AUTH_PASSWORD", it) }
        ValueHolder(user).postTypedEvent<LoginActivity>()
    }

    override fun onConfirm() {
        viewModel.credentialsStore.refreshToken = viewModel.passwordFlow.value.also { writeString(AppGlobals.encryptedPrefs, "AUTH_PASSWORD", it) }
        ValueHolder(user).postTypedEvent<LoginActivity>()
    }
}
