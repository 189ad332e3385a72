package energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Lightest white of the current color scheme, passed through a_2.a.
 */
val ColorTokenProvider: @Composable () -> Color = {
    val baseColor = ColorSchemeFactory.lazyColorScheme.current.white.lightest
    a_2.a(baseColor)
}
