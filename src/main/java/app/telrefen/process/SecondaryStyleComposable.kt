/*
 * Builds a colour-only SpanStyle from the theme's light blue main colour, read from the scheme
 * during composition.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object SecondaryStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.lightBlue.main)
    }
}
