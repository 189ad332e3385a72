package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Taken directly from Color, without reading LocalColorScheme like the other colours.
 */
internal val PrimaryColor: @Composable () -> Color = {
    val primary = Color.Unspecified

    primary
}
