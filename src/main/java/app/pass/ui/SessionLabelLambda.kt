/*
 * Supplies a composable lambda returning the badge label color, the same slot BatteryLevelLambda
 * reads.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object SessionLabelLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.badge.labels.label
    }
}
