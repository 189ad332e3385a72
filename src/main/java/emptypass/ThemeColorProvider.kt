package emptypass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme
import com.adapty.resolveColor

/**
 * A composable, because the colour is read from the current theme.
 */
val ThemeColorProvider: @Composable () -> Color = {
    resolveColor(lazyColorScheme.current.gray.icon)
}
