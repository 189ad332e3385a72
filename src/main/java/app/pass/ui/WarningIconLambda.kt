/*
 * Supplies a composable lambda returning the meter text label color, the same slot
 * MeterLabelLambda reads.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object WarningIconLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.text.labels.meter
    }
}
