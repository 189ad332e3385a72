/*
 * Shows the floating send button. Its state is built from the send-button model and the current
 * loading flag, and a click calls the listener's send.
 */
package io

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.buttonState
import app.ui.compose.FloatingActionButtonWithState
import components.sendButton
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun SendButtonContent(
    listener: PasswordEditionListener,
    isLoading: State<Boolean>
) {
    // The button is lifted above both the navigation bar and the keyboard.
    FloatingActionButtonWithState(
        modifier = Modifier.navigationBarsPadding().imePadding(),
        viewModel = buttonState(sendButton(), isLoading.value),
        onClick = listener::send,
    )
}
