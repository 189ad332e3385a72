/*
 * Gives composable code a colour-only SpanStyle using the theme's gray ruler, as the heading and
 * title styles do.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object CaptionStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.gray.ruler)
    }
}
