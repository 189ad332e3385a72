/*
 * Renders one lazy-list row by taking the item at the given index and binding a click action that
 * carries that index.
 */
package app.authmethods

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.SelectableLineViewModel

internal class AuthMethodItemContent(
	val items:List<SelectableLineViewModel>,
	val listener: AuthMethodListener) {
	@Composable
	operator fun invoke(
		lazyItemScope: LazyItemScope,
		index: Int
	) {
		// The index must be below items.size, or this lookup throws.
		val item = items[index]

		AuthMethodItems(item,
			ItemClickAction(listener,index)
		)
	}
}
