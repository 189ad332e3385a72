// Stand-in for maps-compose's CameraPositionState (com.google.maps.android:maps-compose, not served by the
// registry): the members the app calls. No map is drawn, so the camera stays where it is put and there is
// no projection.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.Projection

class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f),
) {
    var position: CameraPosition = position

    val projection: Projection? get() = null
}
