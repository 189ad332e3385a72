/*
 * Supplies a composable lambda returning the session text label color, shared with
 * PowerStateLambda.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object SessionColorLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.text.labels.session
    }
}
