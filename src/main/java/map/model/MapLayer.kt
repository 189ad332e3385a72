/*
 * A map layer: its identifier, its stacking order and the items it draws.
 */
package map.model

import app.map.marker.MapItem

data class MapLayer(
	val id: String,
	val zIndex: Int,
	val elements: List<MapItem>
)
