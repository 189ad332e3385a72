/*
 * Composable lambda returning the grey icon color of the current lazyColorScheme.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

val ContentColorProvider2: @Composable () -> Color = {
    lazyColorScheme.current.gray.iconColor
}
