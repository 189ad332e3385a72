/*
 * Camera target given as bounds, with its position taken from the bounds' centre.
 */
package map.model

import app.model.SearchQuery
import kotlin.time.Duration

data class MapProjectionBounds(
	val bounds: SearchQuery,
	val margin: Int = 0,
	override val animationDuration: Duration? = null
) : MapProjection {
	override val position get() = bounds.center
}
