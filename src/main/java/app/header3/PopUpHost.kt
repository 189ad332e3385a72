/*
 * Layers a pop-up over a screen's content, shown and hidden through the PopUpState flow.
 */
package app.header3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.clickableNoRipple

/** Draws [content], and over it, at the bottom, [popUpContent] while [state] is visible. */
@Composable
fun PopUpHost(state: PopUpState, popUpContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    val visible = state.visible.collectAsState()
    Box(Modifier.fillMaxSize()) {
        content()
        if (visible.value) {
            // Drawn after the content and before the pop-up, so it catches taps outside the pop-up
            // without covering it; a tap sets visible to false, which removes both boxes.
            if (state.dismissable) Box(Modifier.fillMaxSize().clickableNoRipple { state.visible.value = false })
            Box(Modifier.align(Alignment.BottomCenter)) { popUpContent() }
        }
    }
}
