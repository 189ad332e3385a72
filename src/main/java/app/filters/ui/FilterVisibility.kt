/*
 * Fades a floating action button in and out according to the visibility flow of a
 * VisibilityViewModel.
 */
package app.filters.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.floatingActionButtonWithState
import app.ui.rememberScope

@Composable
internal fun showAnimatedSheet(
    modifier: Modifier = Modifier,
    viewModel: VisibilityViewModel,
    onClick: () -> Unit,
) {
    val visibility = rememberScope(viewModel.visibility)

    AnimatedVisibility(
        modifier = modifier,
        visible = visibility.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The content model is a plain property rather than a flow, and the modifier sits on the
        // AnimatedVisibility wrapper, not on the button.
        floatingActionButtonWithState(
            state = viewModel.content,
            onClick = onClick,
        )
    }
}
