/*
 * Reads icon palette shade5 from the composition's current color scheme.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun SecondaryTextColorProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade5

