/*
 * Supplies a composable colour lambda that reads purple shade600 from the current colour scheme.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal val SurfaceColor: @Composable () -> Color = {
    val purple = LocalColorScheme.current
        .purple.shade600

    purple
}
