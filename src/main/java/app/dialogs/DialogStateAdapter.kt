/*
 * Adapts a BaseComposeDialog to DialogState by reading its members live: visibility is its
 * loadingState flow itself, animation follows isClosable(), and the background color calls its
 * composable.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow

class DialogStateAdapter(private val dialog: BaseComposeDialog) : DialogState {
    override val visibleFlow: MutableStateFlow<Boolean> get() {
        return dialog.loadingState
    }

    override val isAnimationEnabled: Boolean get() {
        return dialog.isClosable()
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return dialog.backgroundColor.invoke()
    }
}
