/*
 * Marker click handler that, for clickable layers, launches a coroutine on the given scope to
 * report the click together with the current camera.
 */
package map.model

import app.map.marker.MapItem
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapLayerClickAction(
	val layer: MapItem,
	val scope: CoroutineScope,
	val controller: MapEventsListener,
	val state: CameraPositionState
) : (Marker) -> Boolean {
	override fun invoke(p1: Marker): Boolean {
		if (layer.isClickable()) scope.launch {
			MapUiFetchCoroutine(
				controller = controller,
				state = state,
				layer = layer)
		}
		// This is returned even for non-clickable layers, so the click always counts as handled.
		return true
	}
}
