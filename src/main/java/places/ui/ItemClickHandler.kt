/*
 * Turns a click on a line into a request for the listener to show that line's model.
 */
package places.ui

import app.search.lines.LineViewModel

class ItemClickHandler(private val listener: PlaceActivityActions) : (LineViewModel) -> Unit {

	override fun invoke(item: LineViewModel) {
		listener.showPlace(item.model)
	}
}
