/*
 * Default custom-chip text colour; it reads the same white primary entry as the default
 * background.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val DefaultTextColorProvider: @Composable () -> Color = {
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current.white.primary
    colorScheme
}
