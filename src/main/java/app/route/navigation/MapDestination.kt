/*
 * Navigation target for the planner map, held as one shared DESTINATION with no numeric id and no
 * argument type.
 */
package app.route.navigation

import app.navigation.Destination

class MapDestination(route: String, id: Int?): Destination(id = id, route = route) {
	companion object {
		@JvmField
		val DESTINATION: MapDestination = MapDestination(id = null, route = "/fragment/planner/Map")
	}
}
