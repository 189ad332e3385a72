/*
 * Supplies a composable lambda returning the offline status icon color; CloseTintLambda reads the
 * same slot.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object OfflineTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.offline
    }
}
