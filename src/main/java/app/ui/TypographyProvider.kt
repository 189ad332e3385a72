/*
 * A composable lambda that yields the light blue accent color from the current color scheme, so it
 * can only be called during composition.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val TypographyProvider: @Composable () -> Color = {
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current
    colorScheme.lightBlue.accent
}
