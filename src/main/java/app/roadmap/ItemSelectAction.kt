/*
 * Forwards a click to the listener as an item selection, passing the station item and chip id.
 */
package app.roadmap

import app.ui.components3.ChipViewModel
import app.route3.StationItem

class ItemClickAction(
    private val listener: RouteListener,
    private val routeItem: StationItem,
    private val item: ChipViewModel,
) : () -> Unit {
    override fun invoke() {
        listener.onItemSelected(routeItem, item.id)
    }
}
