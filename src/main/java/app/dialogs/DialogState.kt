package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import t30.o1_2

/**
 * Supplies visibility, the animation choice and the card background for DialogHost.
 */
interface DialogState {

    val visibleFlow: o1_2<Boolean>

    val isAnimationEnabled: Boolean

    @Composable
    fun getBackgroundColor(): Color {
        return ColorSchemeFactory.mainColorScheme.current.container.container.badge
    }
}
