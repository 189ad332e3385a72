/*
 * Shows a sign-in prompt as a ReviewPager that fills the screen inside the system insets. The
 * pager has a title with one highlighted phrase, five pages that each pair an illustration with a
 * short text, and two buttons: register as the next action and log in as the skip action. Every
 * button tap goes to the given ReviewActionListener, so this composable only assembles content and
 * holds no state.
 */
package app.account.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import insets.insetsPadding as contentInsets
import app.illustration.SignInIllustration
import app.review.ui.ReviewActionListener
import app.review.ui.ReviewPager
import app.review.ui.ReviewPagerItem
import app.drawing.TextStyles.applyStyleToMatch
import app.drawing.toAnnotatedText
import app.theme.ColorSchemeFactory
import app.theme.IllustrationType
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The two button test tags are fixed strings rather than TestTag entries, so UI tests must match
 * these exact values.
 */
@Composable
fun SignInRequired(listener: ReviewActionListener) {
    // The title is built by inserting the signinrequired_title_bis string into the title format
    // and then passing that same string to applyStyleToMatch, which colours the matching text
    // lightBlue x400. Because one resource is used as both the argument and the match text, the
    // highlight stays aligned in every translation. buttonIsLoading starts as false, and nothing
    // in this function changes it.
    ReviewPager(
        modifier = Modifier.fillMaxSize().contentInsets().padding(bottom = 16.dp),
        title = applyStyleToMatch(
            stringResource(R.string.signinrequired_title, stringResource(R.string.signinrequired_title_bis)),
            stringResource(R.string.signinrequired_title_bis),
            SpanStyle(color = ColorSchemeFactory.current.lightBlue.x400)
        ),
        pager = listOf(
            ReviewPagerItem(
                title = null,
                illustration = { SignInIllustration(illustration = IllustrationType.SignInPool) },
                text = stringResource(R.string.signinrequired_text_pool).toAnnotatedText(),
            ),
            ReviewPagerItem(
                title = null,
                illustration = { SignInIllustration(illustration = IllustrationType.SignInFavorites) },
                text = stringResource(R.string.signinrequired_text_favorites).toAnnotatedText(),
            ),
            ReviewPagerItem(
                title = null,
                illustration = { SignInIllustration(illustration = IllustrationType.SignInRoute) },
                text = stringResource(R.string.signinrequired_text_route).toAnnotatedText(),
            ),
            ReviewPagerItem(
                title = null,
                illustration = { R.drawable.design_illustration_signin_vehicles },
                text = stringResource(R.string.signinrequired_text_vehicles).toAnnotatedText(),
            ),
            ReviewPagerItem(
                title = null,
                illustration = { SignInIllustration(illustration = IllustrationType.Contribute) },
                text = stringResource(R.string.signinrequired_text_contribute).toAnnotatedText(),
            )
        ),
        nextAction = stringResource(R.string.generic_register_free),
        nextTestTag = "needLoginP-register-btn",
        skipAction = stringResource(R.string.signinrequired_login),
        skipTestTag = "needLoginP-login-btn",
        buttonIsLoading = MutableStateFlow(false),
        listener = listener
    )
}
