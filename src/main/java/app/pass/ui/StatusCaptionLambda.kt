/*
 * Supplies a composable lambda returning the caption status icon color from the current color
 * scheme.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object StatusCaptionLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.caption
    }
}
