package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

/**
 * Button color used while at least one register field is invalid.
 */
val BodyStyleProvider: @Composable () -> Color = {
    LocalColorScheme.current.getBodyColor().accent
}
