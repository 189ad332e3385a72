package feedback3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

/**
 * Tint of the error icon, taken from the current color scheme.
 */
val TextStyleProvider: @Composable () -> Color = { LocalColorScheme.current.content.primary }
