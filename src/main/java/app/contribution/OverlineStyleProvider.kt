/*
 * Supplies a composable color lambda that reads the current app theme's secondary border color.
 */
package app.contribution

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

val OverlineStyleProvider: @Composable () -> Color = {
    LocalAppTheme.current.borderColors.secondary
}
