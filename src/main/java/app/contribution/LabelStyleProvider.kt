/*
 * Supplies a composable color lambda that reads the current app theme's neutral icon color.
 */
package app.contribution

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

val LabelStyleProvider: @Composable () -> Color = {
    LocalAppTheme.current.iconColors.neutral
}
