/*
 * Supplies a composable lambda returning the connector tint from the badge labels of the current
 * color scheme.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object ConnectorTintLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.badge.labels.connectorTint
    }
}
