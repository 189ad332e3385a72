/*
 * Shows a single-page review pager inside a dismissible bottom sheet, with a partly highlighted
 * title and two buttons for registering and logging in. The one listener is used for both
 * dismissal and the pager's button actions. Dismissing the sheet goes to its onBack.
 */
package app.needlogin

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.drawing.applyStyleToMatch
import app.review.ui.ReviewPager
import app.review.ui.ReviewPagerItem
import app.semantics.testTag
import app.theme.LocalColorSchemeFactory
import app.ui.BottomSheetOverlay
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun NeedLoginScreen(
    listener: NeedLoginListener,
    viewModel: ReviewPagerItem
) {
    // Dismissing the overlay calls the listener's onBack, the same listener that gets the pager's
    // button actions.
    BottomSheetOverlay(
        modifier = Modifier.testTag("needLoginP-page"),
        onDismissed = listener::onBack
    ) {
        val modifier = Modifier.fillMaxSize().navigationBarsPadding()
            .padding(bottom = 16.dp)
        // The highlighted fragment is first inserted into the title string. The same fragment is
        // then passed to applyStyleToMatch, which gives it the link color of the current color
        // scheme.
        val title = stringResource(
            R.string.signinrequired_title,
            stringResource(R.string.signinrequired_title_bis)
        )
            .applyStyleToMatch(
                stringResource(R.string.signinrequired_title_bis),
                SpanStyle(
                    color = LocalColorSchemeFactory.current.lightBlue.link
                )
            )
        val registerText = stringResource(R.string.generic_register_free)
        val registerButtonTag = "needLoginP-register-btn"
        val loginText = stringResource(R.string.signinrequired_login)
        val loginButtonTag = "needLoginP-login-btn"
        // The flow starts as false, so the buttons begin in their non-loading state.
        val isLoading = MutableStateFlow(false)

        // Register is wired as the pager's next action and login as its skip action. The one-item
        // list makes the pager show only the given view model.
        ReviewPager(
            modifier = modifier,
            title = title,
            pager = listOf(viewModel),
            nextAction = registerText,
            nextTestTag = registerButtonTag,
            skipAction = loginText,
            skipTestTag = loginButtonTag,
            buttonIsLoading = isLoading,
            listener = listener
        )
    }
}
