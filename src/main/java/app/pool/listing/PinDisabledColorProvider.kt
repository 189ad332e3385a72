/*
 * Supplies the disabled pin tint as a composable lambda that reads gray x700 from the current lazy
 * color scheme.
 */
package app.pool.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory.lazyColorScheme

val PinDisabledColorProvider: @Composable () -> Color = {
    lazyColorScheme.current.gray.x700
}
