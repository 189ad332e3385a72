/*
 * Collects the results button model and the expanded chapter from a ResultsViewModel, and shows
 * the results button only while expanded is null.
 */
package app.filters.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.floatingActionButtonWithState

/**
 * While a pool is selected, a 64 dp spacer holds the space so the surrounding layout does not jump.
 */
@Composable
internal fun showResults(
    modifier: Modifier = Modifier,
    viewModel: ResultsViewModel,
    onClick: () -> Unit,
) {
    val expandedState = viewModel.expanded.collectAsState()
    val resultsState = viewModel.resultsFlow.collectAsState()

    // The check is null versus non-null, so any chapter hides the button. Its fade-out runs in the
    // same pass in which the spacer below appears.
    AnimatedVisibility(
        visible = expandedState.value == null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        floatingActionButtonWithState(
            modifier = modifier,
            state = resultsState.value,
            onClick = onClick,
        )
    }

    // The button and the spacer get the same modifier, so the caller's other settings also apply
    // to the placeholder.
    if (expandedState.value != null) {
        Spacer(
            modifier = modifier.height(64.dp)
        )
    }
}
