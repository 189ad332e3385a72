/*
 * Supplies a composable colour lambda that reads lightBlue shade500 from the current colour
 * scheme.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal val ContentTextColor: @Composable () -> Color = {
    val lightBlue = LocalColorScheme.current
        .lightBlue.shade500

    lightBlue
}
