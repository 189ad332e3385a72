/*
 * Exposes two state flows: the current list of route items and a status entry for that list.
 */
package routelist.ui

import app.route3.RouteItemUi
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

interface RouteListSource {

    fun routesFlow(): StateFlow<List<RouteItemUi>>
    fun statusFlow(): StateFlow<ListEntry>
}
