package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Provides the icon palette shade4 color.
 */
@Composable
fun AccentColorProvider() = a_2.a(
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade4
)
