/*
 * Fills a LazyListScope from the item state by declaring one row per element, each rendered
 * through AuthMethodItemContent.
 */
package app.authmethods

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.ui.SelectableLineViewModel

internal class LazyListBuilder(
	val itemsState:State<List<SelectableLineViewModel>>,
	val listener: AuthMethodListener
):(LazyListScope)->Unit{
		override fun invoke(list: LazyListScope) {
			// This one snapshot is shared by the count, the content type and the rows, so all
			// three agree.
			val items = itemsState.value
			val itemContent = AuthMethodItemContent(
				items,
				listener
			)
			list.items(
				count = items.size,
				contentType = ItemContentType(items),
				itemContent = { index -> itemContent(this, index) }
			)
		}
	}
