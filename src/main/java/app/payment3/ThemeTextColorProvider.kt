/*
 * Tint that resolves to the theme's permanent white, read from LocalColorScheme while composing.
 */
package app.payment3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

internal val ThemeTextColorProvider: @Composable () -> Color = {
      LocalColorScheme.current.white.permanentWhite
}
