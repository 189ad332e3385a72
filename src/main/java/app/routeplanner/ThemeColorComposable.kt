/*
 * Returns the form shade of light blue from the current color scheme.
 */
package app.routeplanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

@Composable
fun ThemeColorComposable(): Color {
    val colorScheme = ColorSchemeFactory.getColorScheme()
    return colorScheme.lightBlue.form
}
