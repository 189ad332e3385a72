package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of a map toggle button: its icon, its background and its label. */
data class ColorsViewModel(
    val iconColor: @Composable () -> Color?,
    val backgroundColor: @Composable () -> Color?,
    val labelColor: @Composable () -> Color?,
)
