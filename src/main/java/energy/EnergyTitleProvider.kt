package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the gray shade8 color, the same as the energy value color.
 */
@Composable
fun EnergyTitleProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.gray.shade8
)
