/*
 * A composable lambda that returns the current theme's lime shade 500 colour when invoked.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

internal val TextStyleProvider: @Composable () -> Color = {
  lazyColorScheme.current.lime.shade500
}
