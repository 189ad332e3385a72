/*
 * A composable lambda that returns the bolt shade of the current theme's red palette each time it
 * is invoked.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

internal val BrandingProvider: @Composable () -> Color = {
  lazyColorScheme.current.red.bolt
}
