package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the white shade1 color.
 */
@Composable
fun EnergyIconProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.white.shade1
)
