package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as a1_2
import theme.LocalColorScheme

/**
 * Content colour for the selected normal-speed button, taken from the theme.
 */
internal val BackgroundColor: @Composable () -> a1_2 = {
    val white = LocalColorScheme.current
        .white.shade100

    white
}
