package emptypass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme
import com.adapty.a_2

/**
 * A composable, because the colour is read from the current theme.
 */
val ThemeColorProvider: @Composable () -> Color = {
    a_2.a(lazyColorScheme.current.gray.icon)
}
