package app.header3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.rememberScope

/** Draws [content], and [popUpContent] over it while [state] is visible. */
@Composable
fun PopUpHost(state: PopUpState, popUpContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    val visible = state.visible.rememberScope()
    Box(contentAlignment = Alignment.BottomCenter) {
        content()
        if (visible.value) popUpContent()
    }
}
