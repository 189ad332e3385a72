/*
 * Draws caller content inside a box and, while the config reports onboarding, fades a SaveDialog
 * in above it so it fills the box. The dialog reads its bottom offset from the shared mutable
 * state, so a change to that value recomposes it. The content receives only the top padding, as a
 * Dp.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.PaddingValues

class RatingBarContent(
    val config: SaveViewState,
    val content: @Composable (Dp) -> Unit,
    val ratingBar: StatusViewListener,
    val visibleState: MutableState<Int>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        androidx.compose.foundation.layout.Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // The zIndex of 99 keeps the dialog drawn over the content even though the content is
            // emitted after it.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize().zIndex(99f),
                visible = config.hasOnboarding,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                SaveDialog(
                    listener = ratingBar,
                    viewState = config,
                    bottomOffset = visibleState.value
                )
            }
            content(padding.calculateTopPadding())
        }
    }
}
