/*
 * Renders one selectable grid item as a full-width switch line. Its callback reports only the
 * item's index to onTabClick, so callers must identify the entry by position.
 */
package app.valroria

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SelectableGridItemViewModel
import app.ui.SwitchLine

class RatingItemContent internal constructor(private val onTabClick: (Int) -> Unit) {

    @Composable
    internal operator fun invoke(
        index: Int,
        item: SelectableGridItemViewModel
    ) {
        SwitchLine(modifier = Modifier.fillMaxWidth(), viewModel = item) {
            onTabClick(index)
        }
    }
}
