package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the icon palette shade3 color, the same shade as the primary color.
 */
@Composable
fun PriceTextColorProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade3
)
