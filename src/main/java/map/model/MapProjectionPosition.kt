/*
 * Camera target given as an exact position and a zoom level.
 */
package map.model

import app.model.LocationModel
import kotlin.time.Duration

data class MapProjectionPosition(
	override val position: LocationModel,
	val zoom: Int,
	override val animationDuration: Duration?
) : MapProjection
