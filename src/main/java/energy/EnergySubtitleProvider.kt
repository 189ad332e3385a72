package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the lightBlue shade8 color.
 */
@Composable
fun EnergySubtitleProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade8
)
