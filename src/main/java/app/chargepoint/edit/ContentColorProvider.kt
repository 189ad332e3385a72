/*
 * Supplies a fixed gray content color from GrayColors whenever it is invoked in composition.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.GrayColors

internal val ContentColorProvider: @Composable () -> Color =
    { GrayColors.GRAY.x500 }
