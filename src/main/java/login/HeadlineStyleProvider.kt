package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import theme.LocalColorScheme

/**
 * Button color used when every register field is valid.
 */
val HeadlineStyleProvider: @Composable () -> Color = {
    LocalColorScheme.current.getHeadlineColor().accent
}
