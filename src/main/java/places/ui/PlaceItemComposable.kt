/*
 * Composable wrapper that draws one row through PlaceItem, bound to its row and click handler.
 */
package places.ui

import app.search.lines.LineViewModel
import androidx.compose.runtime.Composable

class PlaceItemComposable(
    private val item: LineViewModel,
    private val onItemClick: (LineViewModel) -> Unit
) {
    @Composable
    operator fun invoke() {
        PlaceItem(item, onItemClick)
    }
}
