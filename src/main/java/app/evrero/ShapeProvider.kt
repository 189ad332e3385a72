/*
 * A composable lambda that returns the current theme's gray round colour each time it is invoked.
 */
package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

internal val ShapeProvider: @Composable () -> Color = {
  lazyColorScheme.current.gray.round
}
