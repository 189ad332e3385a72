/*
 * Reads gray shade8 from the current color scheme, the same color as EnergyTitleProvider.
 */
package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun EnergyValueProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.gray.shade8

