/*
 * Supplies a composable colour lambda that reads white shade100 from the current colour scheme.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal val BackgroundColor: @Composable () -> Color = {
    val white = LocalColorScheme.current
        .white.shade100

    white
}
