/*
 * Gives composable code a SpanStyle that sets only the colour, the theme scheme's white badge.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object ButtonStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.white.badge)
    }
}
