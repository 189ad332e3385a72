/*
 * Renders a floating action button whose model comes from the chips flow of a ChipsViewModel,
 * passing the modifier and clicks through unchanged.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.floatingActionButtonWithState
import app.ui.rememberScope

@Composable
internal fun showChips(
    modifier: Modifier = Modifier,
    viewModel: ChipsViewModel,
    onClick: () -> Unit,
) {
    val chips = rememberScope(viewModel.chips)

    floatingActionButtonWithState(
        modifier = modifier,
        state = chips.value,
        onClick = onClick,
    )
}
