/*
 * Composable color function that returns the color scheme's main accent color when invoked.
 */
package app.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val PrimaryTextStyleLambda: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.accentColors.main
}
