/*
 * Centers content in a Box, and while the state holds a tap callback it lays a full-size overlay
 * on top that catches taps and forwards each one to that callback.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

@Composable
fun UIInterceptBox(
    modifier: Modifier = Modifier,
    state: UIInterceptBoxState = UIInterceptBoxState(),
    content: @Composable BoxScope.(UIInterceptBoxState) -> Unit
) = Box(modifier, contentAlignment = Alignment.Center) {
    content(state)
    if (state.isIntercepting) Box(
        modifier = Modifier
            .zIndex(Float.MAX_VALUE)
            .fillMaxSize()
            .pointerInput(state.onClickIntercepted) {
                // The null check here is redundant with isIntercepting but keeps the lambda call
                // typed as non-null.
                state.onClickIntercepted?.let { onClick ->
                    detectTapGestures(onTap = { onClick() })
                }
            }
    ) {}
}
