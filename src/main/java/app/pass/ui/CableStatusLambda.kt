/*
 * Supplies a composable lambda returning the cable text label color from the current color scheme.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object CableStatusLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.text.labels.cable
    }
}
