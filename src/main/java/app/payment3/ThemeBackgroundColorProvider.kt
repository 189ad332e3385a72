package app.payment3

import androidx.compose.runtime.Composable
import app.theme.ColorSetSingleContext
import app.theme.LocalThemeProvider

/**
 * Resolved during composition from the current theme, the same way as the text color.
 */
internal val ThemeBackgroundColorProvider: @Composable () -> ColorSetSingleContext = {
      LocalThemeProvider.current.colorScheme.white
}
