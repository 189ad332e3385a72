package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as a1_2
import theme.LocalColorScheme

/**
 * Content colour shared by the normal-speed button when it is not selected.
 */
internal val SecondaryTextColor: @Composable () -> a1_2 = {
    val gray = LocalColorScheme.current
        .gray.shade600

    gray
}
