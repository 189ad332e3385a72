/*
 * Exposes the theme's primary main colour as a composable tint lambda.
 */
package app.charges

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object ThemeAccentColor {
    val tint: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.primary.main
    }
}
