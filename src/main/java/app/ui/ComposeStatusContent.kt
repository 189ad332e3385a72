/*
 * Draws a bottom-bar button that calls the listener's onConfirm on click. It writes its laid-out
 * width into pageState each time it is positioned.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.feedback.card.PrimaryButton as PanelButton
import app.ui.components3.ButtonState
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun ComposeStatusContent(
    text: String?,
    listener: StatusViewListener,
    pageState: MutableState<Int>,
) {
    // Insets keep the button clear of the navigation bar, and because they come before
    // onGloballyPositioned, the measured size includes them.
    val modifier = Modifier.navigationBarsPadding()
    // Reports the measured size of the bottom bar back to the screen
    val onPositioned: (LayoutCoordinates) -> Unit = remember {
        { pageState.value = it.size.width }
    }
    PanelButton(
        modifier = modifier.onGloballyPositioned(onPositioned),
        state = ButtonState(text),
        onClick = { listener.onConfirm() }
    )
}
