/*
 * Supplies a composable lambda returning the suspended status icon color, also read by
 * CableTintLambda.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object SuspendedTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.suspended
    }
}
