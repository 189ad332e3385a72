/*
 * Gives a composable lambda returning the theme's dark gray, which tints the close icon.
 */
package app.vehicle.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors

internal val ColorSchemeProvider: @Composable () -> Color = {
    LocalAppColors.current
        .gray.dark
}
