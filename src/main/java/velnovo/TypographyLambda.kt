/*
 * Composable color source for the add-photo tile's tint, reading the current scheme's gray ruler
 * color.
 */
package velnovo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val TypographyLambda: @Composable () -> Color = {
    val colors = ColorSchemeFactory.lazyColorScheme.current
    colors.gray.ruler
}
