/*
 * Returns the gray typography color from the current lazy color scheme when invoked during
 * composition.
 */
package sharepdf

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val ThemeTypographyLambda: @Composable () -> Color = {
    val type = ColorSchemeFactory.lazyColorScheme.current.gray.typography
    type
}
