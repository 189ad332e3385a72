/*
 * Supplies the light blue 500 shade of the current scheme as a composable color.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val BlogTint: @Composable () -> Color = {
    ColorSchemeFactory.current.lightBlue.x500
}
