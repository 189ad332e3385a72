/*
 * Lays out the email login screen inside one vertical scroll: social sign-in buttons, email and
 * password fields, a forgotten-password link, the submit button and an optional biometric login
 * button. Field values and the loading flag are read from LoginViewModel2. Field edits go to
 * LoginFormListener, and user actions such as submit, password recovery and biometrics go to
 * LoginActionListener. One scroll state is shared by the column and both field focus helpers.
 */
package app.login

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.material.FloatingActionButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui2.Typography as AppTypography
import app.feedback.card.CustomButton as TextButtonDefault
import app.ui.components3.ButtonState
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import app.ui.field.FieldType
import app.ui.field.TextInputField
import app.ui.field.rememberFieldFocus
import app.ui.clickableNoRipple
import login.LoginActionListener
import login.LoginFormListener
import login.LoginScreenStates
import login.LoginViewModel2

@Composable
fun LoginScreen(
    viewModel: LoginScreenStates,
    listener: LoginActionListener,
    loginViewModel: LoginViewModel2,
    loginListener: LoginFormListener
) {
    // This is the same scroll state that drives the column's verticalScroll, and it is passed to
    // both focus helpers so they work with the column that actually holds the fields.
    val scrollState = rememberScrollState()
    // This is created before the email focus because the email focus needs its focusRequester as
    // its next target.
    val passwordFocus = rememberFieldFocus(scrollState = scrollState)
    // The email field hands focus over to the password field.
    val emailFocus = rememberFieldFocus(next = passwordFocus.focusRequester, scrollState = scrollState)
    // Both flows are collected as state, so the submit button recomposes when its content colour
    // or its loading flag changes.
    val buttonColor = loginViewModel.buttonContent.collectAsState()
    val isLoading = loginViewModel.loadingFlow.collectAsState()
    // Modifiers placed after verticalScroll apply inside the scrolled content, so the 48 dp bottom
    // padding and the navigation bar inset scroll with it and the last items can be scrolled clear
    // of the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 48.dp)
            .navigationBarsPadding()
    ) {
        // isRegister = false puts the shared buttons in login use. Each provider label comes from
        // the same format string, with the provider name as its argument.
        LoginButtons(
            isRegister = false,
            viewModel = viewModel,
            listener = listener,
            googleText = stringResource(R.string.general_connect_with, "Google"),
            facebookText = stringResource(R.string.general_connect_with, "Facebook"),
            appleText = stringResource(R.string.general_connect_with, "Apple"),
        )
        Column {
            // The test tags on this screen are the identifiers UI tests use to find the fields and
            // buttons.
            TextInputField(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                value = loginViewModel.getEmailState(),
                type = FieldType.Email,
                label = stringResource(R.string.fields_user_email_username_placeholder),
                testTag = "logP-loginMF-email",
                fieldFocus = emailFocus,
                onValueChange = loginListener::updateLoginEmail,
            )
            TextInputField(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                value = loginViewModel.getPasswordState(),
                type = FieldType.Password,
                label = stringResource(R.string.fields_user_password_placeholder),
                testTag = "logP-loginMF-password",
                fieldFocus = passwordFocus,
                onValueChange = loginListener::updateLoginPassword,
            )
            // align(Alignment.End) places the link at the right of the column. clickableNoRipple
            // comes before padding, so the padded area is tappable as well, with no ripple.
            Text(
                text = stringResource(R.string.login_labels_forgotten_password),
                modifier = Modifier
                    .testTag("logP-resetPasswordBTN")
                    .align(Alignment.End)
                    .clickableNoRipple(onClick = listener::recoverPassword)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = AppTypography.typographySet.body1.copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.getLightBlue().link
                ),
            )
            // isLoading mirrors loadingFlow. contentColor is a lambda that calls the collected
            // colour value with the current composer, so the colour is read when the button asks
            // for it.
            TextButtonDefault(
                modifier = Modifier
                    .testTag("logP-loginSubmitBTN")
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                viewModel = ButtonState(
                    text = stringResource(R.string.login_buttons_login),
                    isLoading = isLoading.value,
                    contentColor = { buttonColor.value(currentComposer, 0) },
                ),
                onClick = listener::loginWithEmail,
            )
            // Face unlock takes precedence over fingerprint when both are available.
            val biometricIcon = when {
                // The face branch needs stored credentials, API level 29 or later and the face
                // hardware feature. Both branches need stored credentials, so when none are saved
                // no biometric button appears.
                loginViewModel.hasStoredCredentials() &&
                    Build.VERSION.SDK_INT >= 29 &&
                    LocalContext.current.packageManager.hasSystemFeature("android.hardware.biometrics.face") ->
                    R.drawable.design_ic_biometric_face

                // The fingerprint branch has no SDK check and is reached only when the face branch
                // fails.
                loginViewModel.hasStoredCredentials() &&
                    LocalContext.current.packageManager.hasSystemFeature("android.hardware.fingerprint") ->
                    R.drawable.design_ic_biometric_fingerprint

                else -> null
            }

            // A null icon skips the whole biometric block, both the button and its caption.
            biometricIcon?.let { icon ->
                Column(modifier = Modifier.padding(top = 36.dp)) {
                    FloatingActionButton(
                        onClick = listener::loginWithBiometrics,
                        backgroundColor = ColorSchemeFactory.lazyColorScheme.current.getWhite().primary,
                    ) {
                        // The tint is passed as a lambda, so the icon colour is read from the
                        // current scheme when the image is drawn.
                        ImageContent(image = ComposeImageResourceColored(
                                drawable = icon,
                                tint = { ColorSchemeFactory.lazyColorScheme.current.getLightBlue().icon }
                            ))
                    }
                    Text(
                        text = stringResource(R.string.generic_connect_biometrics),
                        modifier = Modifier.padding(8.dp),
                        style = AppTypography.typographySet.body1.copy(
                            color = ColorSchemeFactory.lazyColorScheme.current.getNeutral().text
                        ),
                    )
                }
            }
        }
    }
}
