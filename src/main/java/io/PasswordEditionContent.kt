/*
 * Draws the flat top bar of the password-change sheet, titled with the change-password string,
 * with a button that calls the listener's onBack.
 */
package io

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvirio.android.R
import androidx.compose.foundation.layout.statusBarsPadding
import toolbar.AddButton
import toolbar.TopBar

@Composable
fun PasswordEditionContent(listener: PasswordEditionListener) {
    TopBar(
        modifier = Modifier.statusBarsPadding(),
        title = stringResource(R.string.change_password),
        elevation = 0,
        content = { AddButton(listener::onBack) },
    )
}
