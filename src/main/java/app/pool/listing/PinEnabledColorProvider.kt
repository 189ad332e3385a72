/*
 * Supplies the enabled pin tint as a composable lambda that reads lightBlue x500 from the current
 * lazy color scheme.
 */
package app.pool.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory.lazyColorScheme

val PinEnabledColorProvider: @Composable () -> Color = {
    lazyColorScheme.current.lightBlue.x500
}
