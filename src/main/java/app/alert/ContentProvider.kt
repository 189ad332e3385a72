package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A notice, alert card or alert dialog model drawn on the shared rounded surface; the surface is
 * painted with [backgroundColor], read from the theme at composition.
 */
interface ContentProvider {
    val backgroundColor: @Composable () -> Color
}
