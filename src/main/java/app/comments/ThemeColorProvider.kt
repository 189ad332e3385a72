package app.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme
import com.adapty.a_2

/**
 * Theme green passed through a_2.a, read at composition time.
 */
object ThemeColorProvider {
    val INSTANCE: @Composable () -> Color = {
        a_2.a(LocalColorScheme.current.colors.green)
    }
}
