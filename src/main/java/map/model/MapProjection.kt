/*
 * Common shape of camera targets: a position and an optional animation duration.
 */
package map.model

import app.model.LocationModel
import kotlin.time.Duration

sealed interface MapProjection {
	val position: LocationModel
	val animationDuration: Duration?
}
