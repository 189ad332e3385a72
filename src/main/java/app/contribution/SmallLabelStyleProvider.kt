/*
 * Supplies a composable color lambda that reads the current app theme's secondary background
 * color.
 */
package app.contribution

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

val SmallLabelStyleProvider: @Composable () -> Color = {
    LocalAppTheme.current.backgroundColors.secondary
}
