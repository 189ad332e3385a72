// Stand-in for maps-compose's GoogleMap, MapProperties, MapUiSettings and MapType (com.google.maps.android:maps-compose,
// not served by the registry). No map is drawn: the box shows nothing of its content (markers need Play services'
// renderer) and fires no click or load callback; it lays out the camera (CameraPositionState), which stops on the
// frame after each move. Play services' maps module, which would hand CameraUpdateFactory its delegate, is absent
// too; the one put here wraps each update's call and arguments, which the camera reads.
package com.google.maps.android.compose

import android.os.IBinder
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions

enum class MapType { NORMAL, SATELLITE, HYBRID }

class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null,
    val mapType: MapType = MapType.NORMAL,
)

class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
)

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    contentDescription: String? = null,
    googleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapLongClick: ((LatLng) -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    content: (@Composable () -> Unit)? = null,
) {
    remember { CameraUpdateFactory.zza(CameraUpdates) }
    val density = LocalDensity.current.density
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.isMoving) {
            withFrameNanos {}
            cameraPositionState.settle()
        }
    }
    Box(modifier.semantics { contentDescription?.let { this.contentDescription = it } }.onSizeChanged { cameraPositionState.layOut(it, density) })
}

private object CameraUpdates : ICameraUpdateFactoryDelegate {
    private fun wrap(vararg call: Any): IObjectWrapper = ObjectWrapper.wrap(call.toList())
    override fun newCameraPosition(position: CameraPosition) = wrap("newCameraPosition", position)
    override fun newLatLng(latLng: LatLng) = wrap("newLatLng", latLng)
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = wrap("newLatLngBounds", bounds, padding)
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = wrap("newLatLngBoundsWithSize", bounds, width, height, padding)
    override fun newLatLngZoom(latLng: LatLng, zoom: Float) = wrap("newLatLngZoom", latLng, zoom)
    override fun scrollBy(x: Float, y: Float) = wrap("scrollBy", x, y)
    override fun zoomBy(amount: Float) = wrap("zoomBy", amount)
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = wrap("zoomByWithFocus", amount, x, y)
    override fun zoomIn() = wrap("zoomIn")
    override fun zoomOut() = wrap("zoomOut")
    override fun zoomTo(zoom: Float) = wrap("zoomTo", zoom)
    override fun asBinder(): IBinder? = null
}
