package app.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.RatingState
import fa.composeDialog

/** An editor sheet with its [fab]; [fullHeight] stretches the content to the sheet's height. */
@Composable
fun ScaffoldHost(
    viewModel: BaseViewModel,
    listener: BaseListener,
    state: RatingState,
    fullHeight: Boolean,
    fab: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit,
) = viewModel.composeDialog(listener, state, fab) {
    if (fullHeight) Box(Modifier.fillMaxHeight()) { content() } else content()
}
