/*
 * Shows a Google map in Compose where the user moves the camera under a fixed center pin to place
 * a pool. Map events go to EditCoordinatesListener. The position and map type flow back from
 * EditCoordinatesViewModelImpl and are applied to the map in the view's update step. The view's
 * tag remembers the last position the camera was moved to, so only a new position moves it.
 */
package app.coordinates.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.model.SearchQuery
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.norvirio.android.R
import map.model.MapCamera
import map.model.toLatLng
import map.model.toPosition
import kotlin.math.roundToInt

/** The map with a pin at its center, where the pool goes, and the map type and save buttons. */
@Composable
fun EditCoordinatesContent(listener: EditCoordinatesListener, viewModel: EditCoordinatesViewModelImpl) {
    val position by viewModel.mapConfig.collectAsState()
    val mapType by viewModel.mapType.collectAsState()
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                MapView(context).apply {
                    // A MapView needs onCreate before it can hand out its map; no saved state is
                    // restored here.
                    onCreate(null)
                    // Seeds the tag with the starting position so the first update does not move
                    // the camera a second time.
                    tag = position
                    getMapAsync { map ->
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position.toLatLng(), 17f))
                        map.setOnMapLoadedCallback(listener::onMapLoaded)
                        map.setOnMapLongClickListener { listener.onMapLongClick(it.toPosition()) }
                        map.setOnCameraMoveStartedListener { listener.onCameraMoveStarted(map.toMapCamera()) }
                        map.setOnCameraIdleListener { listener.onCameraIdle(map.toMapCamera()) }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                val target = position
                view.getMapAsync {
                    it.mapType = mapType
                    // Update runs on every recomposition, including a map type switch. Comparing
                    // against the tag keeps those recompositions from snapping the camera back.
                    if (view.tag != target) {
                        view.tag = target
                        it.moveCamera(CameraUpdateFactory.newLatLng(target.toLatLng()))
                    }
                }
            },
        )
        // The bottom padding lifts the pin's center 12dp above the map's center.
        Icon(painterResource(R.drawable.design_ic_location_marker), null, Modifier.align(Alignment.Center).padding(bottom = 24.dp))
        Row(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedButton(onClick = listener::toggleMapType, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.vellevik_edit_map_type)) }
            Button(onClick = listener::onSave, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.generic_actions_save)) }
        }
    }
}

/**
 * The zoom is rounded to a whole level, so 16.6 becomes 17. The visible region is passed as its
 * south-west and north-east corners.
 */
private fun GoogleMap.toMapCamera() = MapCamera(
    cameraPosition.target.toPosition(),
    cameraPosition.zoom.roundToInt(),
    projection.visibleRegion.latLngBounds.let { SearchQuery(it.southwest.toPosition(), it.northeast.toPosition()) },
)
