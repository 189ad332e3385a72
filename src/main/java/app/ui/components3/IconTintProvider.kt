/*
 * Composable colour lambda returning the current scheme's red primary; it is passed to the
 * negative service message's icon.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val IconTintProvider: @Composable () -> Color = {
    val colorScheme = ColorSchemeFactory.lazyColorScheme.current.red.primary
    colorScheme
}
