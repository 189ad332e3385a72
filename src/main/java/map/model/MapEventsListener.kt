package map.model

import app.map.marker.MapMarker
import app.map.marker.MovingMarker
import app.map.marker.PolylineStyle
import app.model.LocationModel

/**
 * Receives map interaction events translated into app models.
 */
interface MapEventsListener {
	/**
	 * Callback being invoked when movement of the camera starts.
	 *
	 * @param cameraState the actual [MapCamera] to which you have to map this event.
	 */
	fun onCameraMoveStarted(cameraState: MapCamera)

	/**
	 * Callback being invoked when the map is finished loading.
	 */
	fun onMapLoaded()

	/**
	 * Callback being invoked when touch input in the map ends.
	 *
	 * @param cameraState the actual [MapCamera] to which you have to map this event.
	 */
	fun onCameraIdle(cameraState: MapCamera)

	/**
	 * Callback being invoked when the user makes a long click at a specific point in the map.
	 *
	 * @param position geographical position at which the click was made.
	 */
	fun onMapLongClick(position: LocationModel)

	/**
	 * Callback being invoked when the user clicks on a marker.
	 *
	 * @param cameraState the actual [MapCamera] to which you have to map this event.
	 * @param marker clicked [MapMarker]
	 */
	suspend fun onElementClick(cameraState: MapCamera, marker: MapMarker)

	/**
	 * Callback being invoked when the user clicks on an element.
	 *
	 * @param element clicked [MovingMarker]
	 */
	fun onElementSelected(element: MovingMarker)

	/**
	 * Callback being invoked when the user clicks on a polyline.
	 */
	fun onInfoWindowClick(polyline: PolylineStyle)
}
