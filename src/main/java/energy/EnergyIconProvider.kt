/*
 * Reads white shade1 from the composition's current color scheme.
 */
package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun EnergyIconProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.white.shade1

