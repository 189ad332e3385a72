package io

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.emoji2.text.q_2
import components.buttonState
import compose.FloatingActionButtonWithState
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * The button's loading look follows isLoading, so it changes whenever the view model flips
 * loadingState.
 */
@Composable
fun SendButtonContent(
    listener: PasswordEditionListener,
    isLoading: State<Boolean>
) {
    // Navigation and keyboard padding keep the button above the system bar and the on-screen
    // keyboard.
    FloatingActionButtonWithState(
        modifier = Modifier.navigationBarsPadding().imePadding(),
        state = buttonState(q_2.h(), isLoading.value),
        onClick = listener::send,
    )
}
