/*
 * Builds a colour-only SpanStyle from the theme's gray ruler, the same colour the caption and
 * title styles return.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object HeadingStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.gray.ruler)
    }
}
