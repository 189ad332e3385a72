/*
 * Supplies a composable lambda returning the secondary status label color from the scheme's utils
 * group.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object StatusSecondaryTextLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.utils.labels.status.secondary
    }
}
