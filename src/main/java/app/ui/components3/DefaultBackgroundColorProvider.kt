/*
 * Default custom-chip container colour, read from the current scheme's white primary on each call.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val DefaultBackgroundColorProvider: @Composable () -> Color = {
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current.white.primary
    colorScheme
}
