/*
 * Fills a lazy list in a fixed order: an optional loading row, then one row per place line, then
 * an optional history-reset button. It reads the three states while it builds.
 */
package places.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.search.lines.LineViewModel

fun LazyListScope.buildPlaceList(
	isLoading: State<Boolean>, items: State<List<LineViewModel>>,
	listener: PlaceActivityActions, hasHistory: State<Boolean>
) {
	if (isLoading.value) {
		item(key = "loaders", content = PlaceComposables.progressContent)
	}
	val places = items.value
	val count = places.size
	// With a null key, rows are keyed by position. Every row gets a null content type, because
	// NullKeyProvider ignores its item.
	items(
		count = count,
		key = null,
		contentType = ItemContentMapper(places, NullKeyProvider),
		itemContent = PlaceItemContent(places, listener)
	)
	if (hasHistory.value) {
		item(key = "history") {
			DeleteHistoryItem(listener)
		}
	}
}
