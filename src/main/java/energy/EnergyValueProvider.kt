package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the gray shade8 color, shared with the title.
 */
@Composable
fun EnergyValueProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.gray.shade8
)
