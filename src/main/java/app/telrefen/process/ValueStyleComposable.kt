/*
 * Builds a colour-only SpanStyle taking the theme's light blue icon colour, the same as the label
 * style.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object ValueStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.lightBlue.icon)
    }
}
