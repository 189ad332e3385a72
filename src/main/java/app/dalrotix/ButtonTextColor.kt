/*
 * Composable colour provider giving light blue shade 800 for pinned pin icons.
 */
package app.dalrotix

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val ButtonTextColor: @Composable () -> Color = {
    ColorSchemeFactory.colors.lightBlue.shade800
}
