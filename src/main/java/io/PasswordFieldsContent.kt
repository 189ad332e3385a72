/*
 * Renders the scrolling column of password fields: the current password (only when the flag is
 * set), the new password and its confirmation, then an explanatory text. Each field reads its
 * model flow from the state and reports edits to the matching listener method. It also takes the
 * focus state that chains it to the next field.
 */
package io

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import design.AppFonts
import design.FontSizes
import field.FieldFocusState
import app.ui.field.FieldType
import field.PasswordField
import androidx.compose.foundation.layout.navigationBarsPadding
import app.semantics.testTag
import theme.LocalAppTheme

/**
 * verticalScroll comes before the paddings, so the paddings scroll with the content. The
 * background comes after them, so it fills only the area inside the padding. The navigation bar
 * inset is added on top of the 96dp bottom padding.
 */
@Composable
fun PasswordFieldsContent(scrollState: ScrollState, state: PasswordEditionState, currentPasswordFieldState: FieldFocusState, listener: PasswordEditionListener, newPasswordFieldState: FieldFocusState, confirmPasswordFieldState: FieldFocusState, showCurrentPassword: State<Boolean>) {
    // The large bottom padding leaves room for the floating send button
    Column(modifier = Modifier
        .verticalScroll(scrollState)
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 96.dp)
        .navigationBarsPadding()
        .background(LocalAppTheme.current.colors.background.primary)) {



        // When the flag is false this field is left out, and a user without a password sees only
        // the two new-password fields.
        if (showCurrentPassword.value) {
            PasswordField(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                state = state.currentPasswordField(),
                type = FieldType.Password,
                label = stringResource(R.string.fields_user_current_password_placeholder),
                onValueChange = listener::updateCurrentPassword,
                fieldState = currentPasswordFieldState,
            )
        }

        // The test tags on this field, its confirmation and the text below give UI tests fixed
        // handles to find them by.
        PasswordField(
            modifier = Modifier
                .testTag("accP-passwordP-newPassword1")
                .padding(vertical = 8.dp),
            state = state.newPasswordField(),
            type = FieldType.Password,
            label = stringResource(R.string.fields_user_new_password_placeholder),
            onValueChange = listener::updateNewPassword,
            fieldState = newPasswordFieldState,
        )

        // In PasswordEditionViewModel, the validator for this field checks its text against the
        // current new password.
        PasswordField(
            modifier = Modifier
                .testTag("accP-passwordP-newPassword2")
                .padding(vertical = 8.dp),
            state = state.confirmPasswordField(),
            type = FieldType.Password,
            label = stringResource(R.string.fields_user_new_password_placeholder),
            onValueChange = listener::updateConfirmationPassword,
            fieldState = confirmPasswordFieldState,
        )

        // merge keeps the theme's body style and replaces only its size, weight and font family
        // with the values given here.
        Text(
            modifier = Modifier
                .testTag("accP-passwordP-saveBTN")
                .padding(16.dp),
            text = stringResource(R.string.generic_password_validation_text),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.body.merge(
                TextStyle(
                    fontSize = FontSizes.body,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.primary,
                )
            ),
        )
    }
}
