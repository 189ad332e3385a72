// Stand-in for maps-compose's CameraPositionState (com.google.maps.android:maps-compose, not served by the
// registry): the members the app calls. No map is drawn, so the camera stays where it is put and there is
// no projection; as in maps-compose, a move waits for a map to be attached, and none ever is.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.Projection
import kotlinx.coroutines.awaitCancellation

class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f),
) {
    var position: CameraPosition = position

    val projection: Projection? get() = null

    val isMoving: Boolean get() = false

    val cameraMoveStartedReason: CameraMoveStartedReason get() = CameraMoveStartedReason.NO_MOVEMENT_YET

    fun move(update: CameraUpdate) {}

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE): Unit = awaitCancellation()
}

enum class CameraMoveStartedReason { NO_MOVEMENT_YET }

@Composable
fun rememberCameraPositionState(): CameraPositionState = remember { CameraPositionState() }
