package app.ui.keyboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A form that scrolls so that its focused field stays above the keyboard. */
class KeyboardInsets(val scrollState: ScrollState)

@Composable
fun rememberKeyboardInsets(): KeyboardInsets {
    val scrollState = rememberScrollState()
    return remember(scrollState) { KeyboardInsets(scrollState) }
}

/** Pads the form above the keyboard and scrolls it with [insets]. */
fun Modifier.keyboardPadding(insets: KeyboardInsets): Modifier = imePadding().verticalScroll(insets.scrollState)
