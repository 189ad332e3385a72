/*
 * Composable colour provider giving gray shade 800 for the outlined, unpinned pin icon.
 */
package app.dalrotix

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val SecondaryTextColor: @Composable () -> Color = {
    ColorSchemeFactory.colors.gray.shade800
}
