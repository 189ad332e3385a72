/*
 * Reads icon palette shade4 from the composition's current color scheme.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun AccentColorProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade4

