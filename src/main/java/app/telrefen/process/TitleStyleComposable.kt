/*
 * Builds a colour-only SpanStyle taking the theme's gray ruler colour, like the caption and
 * heading styles.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object TitleStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.gray.ruler)
    }
}
