/*
 * Returns the icon color from the current lazy color scheme, and it is used to tint the share
 * icon.
 */
package sharepdf

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val ThemeTextLambda: @Composable () -> Color = {
    val lazyColorScheme = ColorSchemeFactory.lazyColorScheme
    val value = lazyColorScheme.current.icon.color.value
    value
}
