/*
 * Supplies the primary status text color; it reads the same utils slot as StatusPrimaryTextLambda.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object StatusPrimaryTextAltLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.utils.labels.status.primary
    }
}
