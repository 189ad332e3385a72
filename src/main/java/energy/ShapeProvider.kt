package energy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Dark green of the current color scheme, passed through a_2.a.
 */
val ShapeProvider: @Composable () -> Color = {
    val baseColor = ColorSchemeFactory.lazyColorScheme.current.green.darker
    a_2.a(baseColor)
}
