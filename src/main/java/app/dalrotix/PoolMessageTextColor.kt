/*
 * Composable colour provider giving gray shade 500 for the load-error alert icon.
 */
package app.dalrotix

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val PoolMessageTextColor: @Composable () -> Color = {
    ColorSchemeFactory.colors.gray.shade500
}
