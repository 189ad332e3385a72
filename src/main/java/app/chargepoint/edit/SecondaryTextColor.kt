/*
 * Supplies a composable colour lambda that reads gray shade600 from the current colour scheme.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

internal val SecondaryTextColor: @Composable () -> Color = {
    val gray = LocalColorScheme.current
        .gray.shade600

    gray
}
