/*
 * Draws the e-mail input of the forgot-password dialog: the field shows the presenter's
 * emailState, and each edit goes through EmailInputChangeHandler, which writes the trimmed text to
 * the presenter's email.
 */
package com.lorravo.feature.login.password.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.ui.field.FieldType
import field.TextFieldContent
import app.ui.pluralString

@Composable
fun EmailFieldContent(dialog: ForgotPasswordDialog) {
    TextFieldContent(
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
        caption = pluralString(R.plurals.generic_email, 1),
        data = dialog.presenter.emailState,
        fieldType = FieldType.Email,
        onInputChanged = EmailInputChangeHandler(dialog),
        containerTestTag = "resetPasswordP-field"
    )
}
