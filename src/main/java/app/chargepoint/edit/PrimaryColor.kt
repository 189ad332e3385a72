package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as a1_2

/**
 * Taken directly from a1_2, without reading LocalColorScheme like the other colours.
 */
internal val PrimaryColor: @Composable () -> a1_2 = {
    val primary = a1_2.Unspecified

    primary
}
