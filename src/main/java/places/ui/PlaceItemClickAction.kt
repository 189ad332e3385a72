/*
 * A no-argument click callback that hands its stored row to the given handler.
 */
package places.ui

import app.search.lines.LineViewModel

internal class PlaceItemClickAction(
    private val onClick: (LineViewModel) -> Unit,
    private val item: LineViewModel,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
