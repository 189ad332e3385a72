/*
 * Content-type lookup that returns null for every index, so all rows share one type.
 */
package app.authmethods

import app.ui.SelectableLineViewModel

internal class ItemContentType(
	val items:List<SelectableLineViewModel>
):(Int)-> Any? {
	override fun invoke(p1: Int): Any? {
		items[p1]
		return null
	}
}
