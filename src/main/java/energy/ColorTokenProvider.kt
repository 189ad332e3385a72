package energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Lightest white of the current color scheme.
 */
val ColorTokenProvider: @Composable () -> Color = {
    val baseColor = ColorSchemeFactory.lazyColorScheme.current.white.lightest
    baseColor
}
