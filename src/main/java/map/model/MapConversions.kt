package map.model

import app.model.LocationModel
import app.model.SearchQuery
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlin.math.roundToInt

fun LocationModel.toLatLng() = LatLng(latitude, longitude)

/**
 * Given bounds win for both position and bounds; otherwise the target and visible region are used.
 */
fun CameraPositionState.toMapCamera(
	bounds: SearchQuery?) = MapCamera(
	position = bounds?.center ?: position.target.toPosition(),
	zoom = position.zoom.roundToInt(),
	// Without given bounds, use the map's visible region, or empty bounds when it is unavailable.
	bounds = bounds ?: projection?.visibleRegion?.latLngBounds?.let {
		// Visible region is null before the map has a projection, falling back to all-zero bounds.
		SearchQuery(
			it.southwest.toPosition(),
			it.northeast.toPosition())
	} ?: SearchQuery(LocationModel(0.0, 0.0), LocationModel(0.0, 0.0)))

fun LatLng.toPosition() = LocationModel(latitude, longitude)
