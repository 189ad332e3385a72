/*
 * Lays out the registration form: social-provider buttons, then email, username and password
 * fields, a country picker and a submit button. Field edits go to the register listener, while the
 * country picker and the submit button go to the login action listener. The submit button's
 * enabled flag and content color come from state flows on the register form states. The keyboard
 * insets feed both the column padding and the scrolling of each field's focus.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import app.ui.buttons.LoginButtonsSubmit
import app.ui.components3.ButtonState
import app.ui.field.FieldType
import app.ui.field.InputField
import app.ui.field.Picker
import app.ui.keyboard.keyboardPadding
import app.ui.keyboard.rememberKeyboardInsets
import app.ui.modifiers.formContainer
import com.norvirio.android.R
import app.ui.field.rememberFieldFocus
import login.LoginActionListener
import login.RegisterFormStates
import login.buttonContent
import login.countryState
import login.emailState
import login.loginEnabled
import login.passwordState
import login.usernameState
import login.LoginScreenStates
import login.RegisterFormListener

/**
 * Takes four collaborators: login screen states and actions for the shared buttons, picker and
 * submit, and register form states and listener for the three text fields.
 */
@Composable
fun RegisterScreen(
    viewModel: LoginScreenStates,
    listener: LoginActionListener,
    registerViewModel: RegisterFormStates,
    registerListener: RegisterFormListener,
) {
    // One insets object is shared, so the column padding and every field focus use the same scroll
    // state.
    val insets = rememberKeyboardInsets()
    // Focus moves email -> username -> password
    val passwordFocus = rememberFieldFocus(scrollState = insets.scrollState)
    // Focus objects are built in reverse order because each one takes the requester of the field
    // that follows it; the password focus is given none.
    val usernameFocus = rememberFieldFocus(passwordFocus.requester, insets.scrollState)
    val emailFocus = rememberFieldFocus(usernameFocus.requester, insets.scrollState)
    // Collecting as state makes the screen recompose when the button color or enabled flag
    // changes.
    val buttonContent = registerViewModel.buttonContent.collectAsState()
    val loginEnabled = registerViewModel.loginEnabled.collectAsState()
    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
            .keyboardPadding(insets)
            .padding(bottom = 48.dp)
            .formContainer(),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The provider names are passed as format arguments to one shared string resource, giving
        // three labels from a single template.
        LoginButtons(
            isRegister = true,
            viewModel = viewModel,
            listener = listener,
            googleText = stringResource(R.string.general_register_with, "Google"),
            facebookText = stringResource(R.string.general_register_with, "Facebook"),
            appleText = stringResource(R.string.general_register_with, "Apple")
        )
        // Shared gap used for the side and top padding of every field and the picker.
        val fieldSpace = 16.dp
        // Only the email and password fields carry an error tag; the username field has none.
        InputField(
            modifier = Modifier.Companion
                .padding(horizontal = fieldSpace)
                .padding(top = fieldSpace),
            value = registerViewModel.emailState,
            type = FieldType.Email,
            label = pluralStringResource(R.plurals.generic_email, 1),
            testTag = "logP-regMF-email",
            errorTag = "logP-regMF-email-error",
            focus = emailFocus,
            onValueChange = registerListener::updateRegisterEmail
        )
        InputField(
            modifier = Modifier.Companion
                .padding(horizontal = fieldSpace)
                .padding(top = fieldSpace),
            value = registerViewModel.usernameState,
            type = FieldType.Text,
            label = stringResource(R.string.fields_user_username_placeholder),
            testTag = "logP-regMF-username",
            focus = usernameFocus,
            onValueChange = registerListener::updateRegisterUsername
        )
        InputField(
            modifier = Modifier.Companion
                .padding(horizontal = fieldSpace)
                .padding(top = fieldSpace),
            value = registerViewModel.passwordState,
            type = FieldType.Password,
            label = stringResource(R.string.fields_user_password_placeholder),
            testTag = "logP-regMF-password",
            errorTag = "logP-regMF-password-error",
            focus = passwordFocus,
            onValueChange = registerListener::updateRegisterPassword
        )
        // Tapping calls pickCountry on the login listener, unlike the text fields, which report to
        // the register listener.
        Picker(value = registerViewModel.countryState,
            label = pluralStringResource(R.plurals.vellevik_country_title, 1),
            modifier = Modifier.Companion
                .testTag("logP-regMF-country")
                .padding(horizontal = fieldSpace)
                .padding(top = fieldSpace),
            onClick = listener::pickCountry)
        // Submission calls registerWithEmail on the login listener; the button is enabled only
        // while the collected loginEnabled value is true.
        LoginButtonsSubmit(
            modifier = Modifier.Companion
                .testTag("logP-regSubmitBTN")
                .padding(horizontal = fieldSpace)
                .padding(top = 20.dp)
                .fillMaxWidth(),
            state = ButtonState(
                text = stringResource(R.string.generic_register),
                enabled = loginEnabled.value,
                progressTag = "logP-regSubmitBTN-loader",
                contentColor = buttonContent.value
            ),
            onClick = listener::registerWithEmail
        )
    }
}
