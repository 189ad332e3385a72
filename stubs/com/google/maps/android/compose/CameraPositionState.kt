// Stand-in for maps-compose's CameraPositionState (com.google.maps.android:maps-compose, not served by the
// registry): the members the app calls. No map is drawn; the camera moves as the GoogleMap stand-in lays it out:
// once the map has a size, and after each move or animation, the camera reaches its target on the next frame and
// stops there, as a map's camera goes idle after its first layout and after each move. Its projection is the
// Web Mercator one of the laid-out map.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.cameraFitting
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.standInProjection
import kotlinx.coroutines.flow.first

class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f),
) {
    var position: CameraPosition by mutableStateOf(position)

    var isMoving: Boolean by mutableStateOf(false)
        private set

    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set

    /** The laid-out map's size in px, and its px a dp; null until the map is laid out. */
    private var mapSize: IntSize? by mutableStateOf(null)
    private var density = 1f

    /** The move that the camera makes on the next frame. */
    private var pending: CameraUpdate? = null

    val projection: Projection?
        get() = mapSize?.let { standInProjection(position, it.width, it.height, density) }

    fun move(update: CameraUpdate) {
        pending = update
        start()
    }

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        // as in maps-compose, an animation waits for a map
        snapshotFlow { mapSize }.first { it != null }
        move(update)
        snapshotFlow { isMoving }.first { !it }
    }

    private fun start() {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        isMoving = true
    }

    /** The GoogleMap stand-in's layout: the camera starts out from where it is, as a map's camera on its first layout. */
    internal fun layOut(size: IntSize, density: Float) {
        if (size.width == 0 || size.height == 0) return
        val first = mapSize == null
        this.density = density
        mapSize = size
        if (first) start()
    }

    /** The GoogleMap stand-in's frame after a move: the camera reaches its target and stops. */
    internal fun settle() {
        val size = mapSize ?: return
        pending?.let { position = it.applyTo(position, size) }
        pending = null
        isMoving = false
    }

    // The updates are those of GoogleMap.kt's CameraUpdates: the factory call's name, then its arguments.
    private fun CameraUpdate.applyTo(camera: CameraPosition, size: IntSize): CameraPosition {
        val call = ObjectWrapper.unwrap(zza()) as List<*>
        return when (call[0]) {
            "newCameraPosition" -> call[1] as CameraPosition
            "newLatLng" -> CameraPosition(call[1] as LatLng, camera.zoom, camera.tilt, camera.bearing)
            "newLatLngZoom" -> CameraPosition(call[1] as LatLng, call[2] as Float, camera.tilt, camera.bearing)
            "newLatLngBounds" -> cameraFitting(call[1] as LatLngBounds, call[2] as Int, size.width, size.height, density)
            else -> camera
        }
    }
}

enum class CameraMoveStartedReason { NO_MOVEMENT_YET, DEVELOPER_ANIMATION }

@Composable
fun rememberCameraPositionState(): CameraPositionState = remember { CameraPositionState() }
