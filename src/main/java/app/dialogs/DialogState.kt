/*
 * Describes what a dialog host reads: a mutable visibility flow, an animation switch, and a card
 * background colour. The colour defaults to the current theme's badge colour and can be
 * overridden.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import kotlinx.coroutines.flow.MutableStateFlow

interface DialogState {

    val visibleFlow: MutableStateFlow<Boolean>

    val isAnimationEnabled: Boolean

    @Composable
    fun getBackgroundColor(): Color {
        return ColorSchemeFactory.mainColorScheme.current.container.container.badge.color
    }
}
