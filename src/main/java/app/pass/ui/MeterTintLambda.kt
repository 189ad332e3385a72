/*
 * Supplies a composable lambda returning the badge label tint, the same slot SessionTintLambda
 * reads.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object MeterTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.badge.labels.tint
    }
}
