/*
 * Builds the per-index renderer for the result list. Each index fetches its line from items, which
 * must hold that index, and draws it with a handler that shows that line's place.
 */
package places.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.lines.LineViewModel

fun PlaceItemContent(
	items: List<LineViewModel>,
	listener: PlaceActivityActions
): @Composable LazyItemScope.(Int) -> Unit = { index ->
	val item = items.get(index)
	PlaceItem(item = item, onItemClick = ItemClickHandler(listener))
}
