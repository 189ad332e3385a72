package energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Dark green of the current color scheme.
 */
val ShapeProvider: @Composable () -> Color = {
    val baseColor = ColorSchemeFactory.lazyColorScheme.current.green.darker
    baseColor
}
