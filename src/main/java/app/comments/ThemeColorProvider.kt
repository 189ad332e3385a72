package app.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

/**
 * Theme green, read at composition time.
 */
object ThemeColorProvider {
    val INSTANCE: @Composable () -> Color = {
        LocalColorScheme.current.colors.green
    }
}
