/*
 * Marker click handler that reports the layer to onElementSelected and returns true to mark the
 * click handled. The layer must be a MovingMarker.
 */
package map.model

import app.map.marker.MapItem
import app.map.marker.MovingMarker
import com.google.android.gms.maps.model.Marker

class MapElementSelectAction(
	val controller: MapEventsListener,
	val layer: MapItem
) : (Marker) -> Boolean {
	override fun invoke(p1: Marker): Boolean {
		controller.onElementSelected(layer as MovingMarker)
		return true
	}
}
