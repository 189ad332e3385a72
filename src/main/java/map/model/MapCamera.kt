/*
 * Snapshot of the map camera: centre position, rounded zoom level and bounds.
 */
package map.model

import app.model.LocationModel
import app.model.SearchQuery

data class MapCamera(
	val position: LocationModel,
	val zoom: Int,
	val bounds: SearchQuery,
)
