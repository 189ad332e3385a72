/*
 * Supplies a composable cable tint that reads the suspended status icon color, the same slot
 * SuspendedTintLambda uses.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object CableTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.suspended
    }
}
