package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.graphics.Color2

/**
 * Always the fixed neutral color, independent of the color scheme.
 */
internal val ContentColorProvider: @Composable () -> Color =
    { Color2.neutral }
