/*
 * Observable map state: requested projections and bounds, one flow per layer, and the camera
 * state.
 */
package map.model

import app.model2.CameraState
import kotlinx.coroutines.flow.StateFlow

interface MapState {
	val projections: StateFlow<MapProjection?>
	val bounds: StateFlow<MapProjectionBounds?>
	val layers: List<StateFlow<MapLayer>>
	val cameraState: StateFlow<CameraState>
}
