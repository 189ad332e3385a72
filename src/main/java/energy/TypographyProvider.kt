package energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Dark light-blue of the current color scheme.
 */
val TypographyProvider: @Composable () -> Color = {
    val baseColor = ColorSchemeFactory.lazyColorScheme.current.lightBlue.dark
    baseColor
}
