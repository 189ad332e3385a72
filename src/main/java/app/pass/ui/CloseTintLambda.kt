/*
 * Supplies a composable lambda for the closed status icon tint; the color is looked up each time
 * it is invoked, not captured once.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

// Closed re-uses the offline status tint.
internal object CloseTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.offline
    }
}
