package app.payment3

import androidx.compose.runtime.Composable
import app.theme.ColorSetSingleContext
import app.theme.LocalThemeProvider

/**
 * Read during composition, so the color follows the current theme's white.
 */
internal val ThemeTextColorProvider: @Composable () -> ColorSetSingleContext = {
      LocalThemeProvider.current.colorScheme.white
}
