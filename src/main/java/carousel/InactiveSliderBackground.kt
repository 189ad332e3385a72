package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Idle colour of the theme's slider track, the carousel background when no page colour applies.
 */
object InactiveSliderBackground {
    val color: Color
        @Composable get() = ColorSchemeFactory.lazyColorScheme.current.slider.slide.idle
}
