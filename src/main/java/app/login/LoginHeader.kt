/*
 * Draws the login header: a transparent top bar whose navigation button reports back presses to
 * the listener, then a large semi-bold title. The integer mode picks one of two titles. Each title
 * is a format string with a second string inserted, and that inserted string is styled in the
 * light-blue emphasis colour. Tapping the title reports a help request to the listener.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.drawing.TextStyles
import app.theme.ColorSchemeFactory
import app.typography.AppFonts
import app.ui2.TextSizes
import app.ui.components2.HeaderBar
import app.ui.components2.RemoveButton
import app.ui.modifier.simpleClickable
import login.LoginActionListener

@Composable
fun LoginHeader(
    mode: Int,
    listener: LoginActionListener,
) {
    // Any non-zero mode counts as sign-in required, so only 0 gives the ordinary log-in title; for
    // example, mode 2 shows the sign-in-required text.
    val signinRequired = mode != 0
    Column {
        // statusBarsPadding keeps the bar below the status bar, and the transparent background
        // with zero elevation lets the bar blend into the screen behind it.
        HeaderBar(
            modifier = Modifier.statusBarsPadding(),
            title = "",
            backgroundColor = Color.Transparent,
            elevation = 0,
            navigationIcon = {
                RemoveButton(action = listener::onBack)
            },
        )
        // The _bis resource is used twice: as the format argument of the title, and as the piece
        // handed to TextStyles.styledText with the emphasis SpanStyle.
        val logInTitle = TextStyles.styledText(
            stringResource(R.string.title_log_in, stringResource(R.string.title_log_in_bis)),
            stringResource(R.string.title_log_in_bis),
            SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.getLightBlue().emphasis)
        )
        val signinRequiredTitle = TextStyles.styledText(
            stringResource(R.string.signinrequired_title, stringResource(R.string.signinrequired_title_bis)),
            stringResource(R.string.signinrequired_title_bis),
            SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.getLightBlue().emphasis)
        )
        // Both titles are built on every composition and only one is shown. simpleClickable comes
        // before padding, so the tappable area includes the 20 dp side padding and the bottom
        // padding. The text colour is copied in from the neutral text colour of the current
        // scheme.
        Text(
            text = if (signinRequired) signinRequiredTitle else logInTitle,
            modifier = Modifier
                .simpleClickable { listener.onHelpClicked() }
                .padding(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 16.dp),
            style = TextStyle(
                fontSize = TextSizes.large,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.heading
            ).copy(color = ColorSchemeFactory.lazyColorScheme.current.getNeutral().text),
        )
    }
}
