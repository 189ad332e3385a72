/*
 * Supplies a composable lambda returning the connector badge label color from the current color
 * scheme.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object ConnectorLabelLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.badge.labels.connector
    }
}
