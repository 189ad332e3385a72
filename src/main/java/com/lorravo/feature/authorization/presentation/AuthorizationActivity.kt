/*
 * Shows a sign-in prompt built in Compose: a message, a login button and a close button. The
 * screen keeps no state, so its presenter is a bare DialogComposeView.
 */
package com.lorravo.feature.authorization.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import navigation.Navigator
import routes.LoginRoute

/** Asks the user to sign in before going on: opens the login screen in its place, or closes. */
class AuthorizationActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.authorization_required))
            Button(onClick = ::openLogin, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.login_title))
            }
            // Close only finishes, so the user goes back to where they were before the prompt.
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }

    /**
     * Navigates to LoginRoute and then finishes, so the login screen takes this prompt's place and
     * going back from it does not return here.
     */
    fun openLogin() {
        Navigator.from(this).navigate(LoginRoute)
        finish()
    }
}
