/*
 * Builds a colour-only SpanStyle from the theme's light blue icon colour, matching the value
 * style.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle

internal object LabelStyleComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Shields.lazyColorScheme.current.lightBlue.icon)
    }
}
