/*
 * Tint that reads the theme's permanent white from LocalColorScheme during composition.
 */
package app.payment3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

internal val ThemeBackgroundColorProvider: @Composable () -> Color = {
      LocalColorScheme.current.white.permanentWhite
}
