/*
 * Composable colour provider giving red shade 700 for the empty-list alert icon.
 */
package app.dalrotix

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val EmptyStateTextColor: @Composable () -> Color = {
    ColorSchemeFactory.colors.red.shade700
}
