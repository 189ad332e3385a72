/*
 * A composable lambda that reads the current theme's secondary text color each time it is called.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory.lazyColorScheme

object PlaceholderColor{
    val instance: @Composable () -> Color = { lazyColorScheme.current.text.secondary }
}
