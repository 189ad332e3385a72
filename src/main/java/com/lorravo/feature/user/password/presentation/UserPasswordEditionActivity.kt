package com.lorravo.feature.user.password.presentation

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import io.PasswordEditionListener
import io.PasswordEditionScreen
import io.PasswordEditionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The password sheet (PasswordRoute): [PasswordEditionScreen] over [PasswordEditionViewModel]; the
 * current password is asked only when the user has one. A sent change closes the sheet.
 */
class UserPasswordEditionActivity : BaseActivity(), PasswordEditionListener {

    val viewModel: PasswordEditionViewModel by viewModel()

    override fun presenter() = viewModel

    override fun composeContent(): @Composable () -> Unit = { PasswordEditionScreen(this, viewModel) }

    override fun updateCurrentPassword(password: String) {
        viewModel.currentPasswordState.value = password
    }

    override fun updateNewPassword(password: String) {
        viewModel.newPasswordState.value = password
    }

    override fun updateConfirmationPassword(password: String) {
        viewModel.confirmPasswordState.value = password
    }

    override fun send() = viewModel.send(::onSubmitted)

    override fun onBack() = finish()

    override fun onSubmitted() = finish()
}
