/*
 * Draws the Tesla link title and highlights the inserted substring in a second colour.
 */
package app.ui.pass

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.theme.ColorSchemeFactory
import app.ui.rememberScope
import app.ui2.Typography
import tesla.link.TeslaLinkState

object TitleScreen {
    @Composable
    fun Title(viewModel: TeslaLinkState) {
        // The state holds a pair of string resource ids: first is a format string, and second is
        // the text it takes as its argument.
        val state = rememberScope(viewModel.title)
        val color = ColorSchemeFactory.lazyColorScheme.current.gray.x700
        val highlightColor = ColorSchemeFactory.lazyColorScheme.current.social.facebook
        // The second string is resolved twice, once as the format argument and once as the match.
        // This way the substring inserted into the title is exactly the part that gets the
        // social.facebook highlight colour, while the rest keeps gray x700.
        Text(
            text = TextStyles.applyStyleToMatch(
                text = stringResource(state.value.first, stringResource(state.value.second)),
                match = stringResource(state.value.second),
                style = SpanStyle(color = highlightColor)
            ),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = Typography.typographySet.title1.copy(color = color)
        )
    }
}
