/*
 * Reads the white tone100 from the current color scheme each time it is invoked in composition.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val SurfaceColorProvider: @Composable () -> Color =
    { ColorSchemeFactory.lazyColorScheme.current.white.tone100 }
