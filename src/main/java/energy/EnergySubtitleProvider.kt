/*
 * Reads lightBlue shade8 from the composition's current color scheme.
 */
package energy

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun EnergySubtitleProvider() = 
    ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade8

