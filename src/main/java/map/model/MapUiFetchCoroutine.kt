/*
 * Reports a marker click to the listener along with a camera snapshot.
 */
package map.model

import app.map.marker.MapItem
import app.map.marker.MapMarker
import com.google.maps.android.compose.CameraPositionState

suspend fun MapUiFetchCoroutine(
	controller: MapEventsListener,
	state: CameraPositionState,
	layer: MapItem
) {
	// Null bounds make the snapshot use the camera target and its visible region.
	val camera = state.toMapCamera(null)
	controller.onElementClick(camera, layer as MapMarker)
}
