/*
 * Reads icon palette shade3 from the current scheme, the same as PriceTextColorProvider.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun PrimaryColorProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.icon.palette.shade3

