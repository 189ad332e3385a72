/*
 * Supplies a composable lambda returning the primary status label color from the utils group.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object StatusPrimaryTextLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.utils.labels.status.primary
    }
}
