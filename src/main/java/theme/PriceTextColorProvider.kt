/*
 * Reads icon palette shade3 from the current scheme, the same as PrimaryColorProvider.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun PriceTextColorProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade3

