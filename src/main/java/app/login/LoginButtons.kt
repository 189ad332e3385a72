/*
 * Draws the social sign-in block shared by the login and register screens: three full-width
 * buttons for Google, Facebook and Apple, stacked in a padded column and followed by a divider.
 * Each button's spinner follows a different state collected from the view model. A tap goes
 * straight to the matching listener method, so the composable keeps no state of its own. The
 * isRegister flag only switches the test tags, and the visible labels arrive from the caller as
 * ready strings.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import com.norvirio.android.R
import androidx.compose.runtime.collectAsState
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.compose.image.ComposeImageResourceColored
import app.feedback.card.CustomButton
import login.LoginActionListener
import login.LoginScreenStates
import app.ui.components3.ButtonState

@Composable
internal fun LoginButtons(
    isRegister: Boolean,
    viewModel: LoginScreenStates,
    listener: LoginActionListener,
    googleText: String,
    facebookText: String,
    appleText: String
) {
    // These three states come from the view model and each one is the loading flag of a
    // different button (its sign-in running). A new value recomposes the buttons.
    val loadingState by viewModel.loadingState.collectAsState()
    val showCgu by viewModel.showCgu.collectAsState()
    val cguState by viewModel.cguState.collectAsState()

    // The 55.dp side padding is on the inner column only, so the divider placed after it in this
    // outer column is not narrowed by it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = Modifier
                .padding(horizontal = 55.dp)
        ) {
            // Only the tag depends on isRegister: true gives "logP-regGoogleBTN" and false gives
            // "logP-loginGoogleBTN". The 4.dp top padding puts a small gap above each button.
            val testGoogleButton = Modifier
                .testTag(
                    when (isRegister) {
                        true -> "logP-regGoogleBTN"
                        false -> "logP-loginGoogleBTN"
                    }
                )
                .fillMaxWidth()
                .padding(top = 4.dp)
            // The spinner here follows loadingState, and a null tint keeps the logo drawable's own
            // colours.
            CustomButton(
                modifier = testGoogleButton,
                ButtonState(
                    text = googleText,
                    icon = ComposeImageResourceColored(
                        drawable = R.drawable.design_logo_google_box,
                        tint = null
                    ),
                    isLoading = loadingState,
                    contentColor =  {
                        lazyColorScheme.current.text.google.color
                    }
                )
            ) {
                listener.loginWithGoogle()
            }

            val testFacebookButton = Modifier
                .testTag(
                    when (isRegister) {
                        true -> "logP-regFacebookBTN"
                        false -> "logP-loginFacebookBTN"
                    }
                )
                .fillMaxWidth()
                .padding(top = 4.dp)
            // The spinner here follows showCgu rather than loadingState, so this button can show
            // loading apart from the Google one.
            CustomButton(
                modifier = testFacebookButton,
                ButtonState(
                    text = facebookText,
                    icon = ComposeImageResourceColored(
                        drawable = R.drawable.design_logo_facebook_f,
                        tint = null
                    ),
                    isLoading = showCgu,
                    contentColor =  {
                        lazyColorScheme.current.text.facebook.color
                    }
                )
            ) {
                listener.loginWithFacebook()
            }


            val testAppleButton = Modifier
                .testTag(
                    when (isRegister) {
                        true -> "logP-regAppleBTN"
                        false -> "logP-loginAppleBTN"
                    }
                )
                .fillMaxWidth()
                .padding(top = 4.dp)
            // The spinner here follows cguState. This is the only button that sets a borderColor,
            // which it takes from the form primary colour.
            CustomButton(
                modifier = testAppleButton,
                ButtonState(
                    text = appleText,
                    icon = ComposeImageResourceColored(
                        drawable = R.drawable.design_logo_apple,
                        tint = null
                    ),
                    isLoading = cguState,
                    contentColor =  {
                        lazyColorScheme.current.black.apple.color
                    },
                    borderColor = {
                        lazyColorScheme.current.form.primary.c100.color
                    }
                )
            ) {
                listener.loginWithApple()
            }
        }


        // The divider sits after the button column, with 16.dp of space above it.
        Divider(
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
