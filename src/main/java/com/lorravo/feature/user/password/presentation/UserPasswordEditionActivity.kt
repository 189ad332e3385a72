package com.lorravo.feature.user.password.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.remote.SettingsService
import app.result.ApiResult
import app.session.UserSession
import app.usecases.ChargesLocalStore
import com.norvirio.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/** Changes the signed-in user's password; the current one is asked only when the user has one. */
class UserPasswordEditionActivity : BaseActivity() {

    private val presenter = DialogComposeView()
    private val currentPassword = mutableStateOf("")
    private val newPassword = mutableStateOf("")
    private val confirmation = mutableStateOf("")
    private val error = mutableStateOf<Int?>(null)
    private val sending = mutableStateOf(false)

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.change_password))
            if (UserSession.getUser()?.hasPassword == true) PasswordField(currentPassword, R.string.fields_user_current_password_placeholder)
            PasswordField(newPassword, R.string.fields_user_new_password_placeholder)
            PasswordField(confirmation, R.string.fields_user_new_password_placeholder)
            error.value?.let { Text(stringResource(it)) }
            Button(onClick = ::send, enabled = !sending.value, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.generic_actions_send))
            }
        }
    }

    @Composable
    private fun PasswordField(state: MutableState<String>, label: Int) = OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(stringResource(label)) },
        visualTransformation = PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )

    fun send() {
        if (newPassword.value != confirmation.value) {
            error.value = R.string.differents_new_passwords
            return
        }
        error.value = null
        sending.value = true
        val current = currentPassword.value.takeIf { UserSession.getUser()?.hasPassword == true }
        lifecycleScope.launch {
            // As ChangePasswordUseCase: the signed-in user's token goes with both passwords.
            val token = getKoin().get<ChargesLocalStore>().observeVehicles().first()
            val result = getKoin().get<SettingsService>().resetPassword(current.orEmpty(), newPassword.value, token.token.value)
            sending.value = false
            when (result) {
                is ApiResult.Success -> finish()
                is ApiResult.Failure -> error.value = R.string.invalid_password
            }
        }
    }
}
