/*
 * Supplies a composable color lambda that reads the current app theme's primary text color.
 */
package app.translate.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

val BodyLargeStyleProvider: @Composable () -> Color = {
    LocalAppTheme.current.textColors.primary
}
