package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the icon palette shade5 color.
 */
@Composable
fun SecondaryTextColorProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade5
)
