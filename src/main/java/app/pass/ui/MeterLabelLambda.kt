/*
 * Supplies a composable lambda returning the meter text label color; WarningIconLambda reads the
 * same slot.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object MeterLabelLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.text.labels.meter
    }
}
