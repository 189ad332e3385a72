/*
 * Renders a floating action button whose model comes from the listState flow of a ListViewModel,
 * passing the modifier and clicks through unchanged.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.floatingActionButtonWithState
import app.ui.rememberScope

@Composable
internal fun showList(
    modifier: Modifier = Modifier,
    viewModel: ListViewModel,
    onClick: () -> Unit,
) {
    val listState = rememberScope(viewModel.listState)
    floatingActionButtonWithState(
        modifier = modifier,
        state = listState.value,
        onClick = onClick,
    )
}
