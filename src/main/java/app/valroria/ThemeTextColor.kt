/*
 * A composable color getter: ThemeTextColor() returns the main light blue of the current color
 * scheme and can only be called from composition.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object ThemeTextColor {

    @Composable
    operator fun invoke(): Color = ColorSchemeFactory.lazyColorScheme.current.getLightBlue().main
}
