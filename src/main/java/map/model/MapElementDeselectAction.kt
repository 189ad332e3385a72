/*
 * Polyline click handler that passes the layer's style to onInfoWindowClick. The layer must be a
 * PolylineItem, or the cast throws.
 */
package map.model

import app.map.marker.MapItem
import app.map.marker.PolylineItem
import com.google.android.gms.maps.model.Polyline

class MapElementDeselectAction(
	val controller: MapEventsListener,
	val layer: MapItem
) : (Polyline) -> Unit {
	override fun invoke(p1: Polyline) {
		controller.onInfoWindowClick((layer as PolylineItem).style)
	}
}
