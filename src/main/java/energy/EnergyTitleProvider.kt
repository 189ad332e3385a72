/*
 * Reads gray shade8 from the current color scheme, the same color as EnergyValueProvider.
 */
package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun EnergyTitleProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.gray.shade8

