/*
 * Renders a floating action button whose model comes from the sections flow of a SectionViewModel,
 * passing the modifier and clicks through unchanged.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.floatingActionButtonWithState
import app.ui.rememberScope

@Composable
internal fun showSections(
    modifier: Modifier = Modifier,
    viewModel: SectionViewModel,
    onClick: () -> Unit,
) {
    val sections = rememberScope(viewModel.sections)
    floatingActionButtonWithState(
        modifier = modifier,
        state = sections.value,
        onClick = onClick,
    )
}
