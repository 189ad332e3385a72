/*
 * Shows a Google Map in Compose and keeps its camera, callbacks and drawn layers in step with the
 * flows of a MapState. Three effects drive the camera: one reports idle or move-started to the
 * listener, one animates to a projection when no explicit update is pending, and one jumps
 * straight to an explicit update. The global cameraPositions map, keyed by mapKey, holds the
 * target seen at the last check, so idle is reported only when the camera really moved. Each
 * non-null layer is drawn as markers, moving markers or polylines, and their clicks are forwarded
 * to the listener.
 */
package map.model

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import app.model.Positions
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import app.model.ConsentType
import app.model.LocationModel
import app.drawing.ViewUtils
import kotlinx.coroutines.launch
import app.theme.LocalAppTheme
import app.theme.isDarkTheme
import app.consent.ConsentHolder
import app.map.marker.MovingMarker
import app.map.marker.MapMarker
import app.map.marker.PolylineItem
import app.session.RemoteConfig
import app.model2.MapMode

// Last known camera target for each map key
val cameraPositions = LinkedHashMap<String, LocationModel>()

/**
 * The default mapKey is remembered, so it stays fixed across recompositions of one call site but
 * differs between call sites; it is the key into cameraPositions and is part of each marker's tag.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MapUI(
    modifier: Modifier = Modifier,
    mapKey: String = remember { ViewUtils.generateUuid() },
    viewModel: MapState,
    listener: MapEventsListener,
    permissionState: PermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val preferences by RemoteConfig.configLazy.collectAsState()
    val consents by ConsentHolder.consentState.collectAsState()
    // A non-null cameraUpdate takes priority: the projection effect below does nothing while one
    // is set.
    val cameraUpdate by viewModel.bounds.collectAsState()
    val mapProjection = viewModel.projections.collectAsState().value
    val mapType by viewModel.cameraState.collectAsState()
    // Set once the projection has been animated, cleared when it is reported
    var isFirstUpdate by remember { mutableStateOf(false) }
    val cameraPositionState = rememberCameraPositionState()
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The effect restarts when the lifecycle owner changes, and the object built from mapKey is
    // returned as its dispose result.
    DisposableEffect(lifecycle) {
        MapCacheDisposer(mapKey)
    }

    // Re-runs whenever the camera starts or stops moving, or when isFirstUpdate flips.
    LaunchedEffect(cameraPositionState.isMoving, isFirstUpdate) {
        // Null is passed here, while the explicit-update effect passes that update's bounds.
        val mapArea = cameraPositionState.toMapCamera(null)
        val noMovementYet = cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.NO_MOVEMENT_YET
        // Example: a pan starts, this run caches target A, and the pan stops at B; idle is
        // reported because B differs from A, but a pan that ends back at A reports nothing.
        if (!cameraPositionState.isMoving && !noMovementYet) {
            val cachePosition = cameraPositions[mapKey]
            if (cachePosition != null) {
                // Compares the cached camera target with the current one
                if (!Positions.isSamePoint(cachePosition, cameraPositionState.position.target.toPosition())) {
                    listener.onCameraIdle(mapArea)
                }
            } else {
                // With no cached target for this key, the first stop is always reported.
                listener.onCameraIdle(mapArea)
            }
        } else if (isFirstUpdate && noMovementYet) {
            listener.onCameraMoveStarted(mapArea)
            isFirstUpdate = false
        }
        // The cache is written on every run, including the run when movement starts, so the next
        // idle check compares against the target held at that point.
        cameraPositions[mapKey] = cameraPositionState.position.target.toPosition()
    }

    // Keyed only on mapProjection, so cameraUpdate is read as it stands when the projection
    // changes.
    LaunchedEffect(mapProjection) {
        if (cameraUpdate == null && mapProjection != null) {
            // animate suspends until the animation ends; if a newer projection cancels this
            // effect, isFirstUpdate is not set.
            cameraPositionState.animate(
                update = mapProjection.toCameraUpdate(),
                durationMs = mapProjection.animationDuration?.inWholeMilliseconds?.toInt() ?: 500,
            )
            isFirstUpdate = true
        }
    }

    LaunchedEffect(cameraUpdate) {
        val update = cameraUpdate
        if (update != null) {
            // move applies the update at once, with no animation.
            cameraPositionState.move(update.toCameraUpdate())
            listener.onCameraMoveStarted(cameraPositionState.toMapCamera(update.bounds))
            // Caching the new target means a later idle check at this same target reports nothing
            // more.
            cameraPositions[mapKey] = cameraPositionState.position.target.toPosition()
        }
    }

    Box(modifier) {
        val backgroundColor = LocalAppTheme.current.colors.background.primary
        // The my-location layer needs both the granted permission and Google Maps consent; either
        // one alone leaves it off.
        val isMyLocationEnabled = permissionState.status == PermissionStatus.Granted &&
            consents.enabledProviders.contains(ConsentType.GoogleMaps)
        val googleMapType = when (mapType) {
            MapMode.NORMAL -> MapType.NORMAL
            MapMode.SATELLITE -> MapType.SATELLITE
            MapMode.HYBRID -> MapType.HYBRID
        }
        val context = LocalContext.current
        // The dark style needs both a dark theme and the remote flag, so a dark theme without the
        // flag still gets the light style.
        val mapStyleRes = if (isDarkTheme() && preferences.darkModeAvailable) R.raw.map_style_dark else R.raw.map_style
        GoogleMap(
            modifier = Modifier.background(backgroundColor).fillMaxSize(),
            cameraPositionState = cameraPositionState,
            contentDescription = "hp-map",
            googleMapOptionsFactory = { GoogleMapOptions().backgroundColor(backgroundColor.toArgb()) },
            properties = MapProperties(
                isMyLocationEnabled = isMyLocationEnabled,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, mapStyleRes),
                mapType = googleMapType,
            ),
            uiSettings = MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
            ),
            onMapLongClick = { listener.onMapLongClick(it.toPosition()) },
            onMapLoaded = { listener.onMapLoaded() },
            contentPadding = contentPadding,
        ) {
            // Each layer flow is collected on its own; null layers are skipped, and element types
            // not listed below are ignored by the else branch.
            for (layerState in viewModel.layers) {
                val layer = layerState.collectAsState().value
                if (layer != null) {
                    for (item in layer.elements) {
                        when (item) {
                            is MapMarker -> {
                                // Falls back from the bitmap to the default marker
                                val icon = item.icon?.let { bitmap ->
                                    runCatching { BitmapDescriptorFactory.fromBitmap(bitmap) }.getOrNull()
                                } ?: BitmapDescriptorFactory.defaultMarker()
                                // Returning true consumes the click, so the map's default marker
                                // handling does not run; the camera pan is launched on its own
                                // coroutine alongside the click action.
                                Marker(
                                    contentDescription = item.label,
                                    state = MarkerState(item.location.toLatLng()),
                                    icon = icon,
                                    tag = "MARKER-$mapKey",
                                    zIndex = item.zIndex,
                                    onClick = {
                                        coroutineScope.launch {
                                            cameraPositionState.animate(CameraUpdateFactory.newLatLng(it.position))
                                        }
                                        MapLayerClickAction(item, coroutineScope, listener, cameraPositionState)(it)
                                        true
                                    },
                                )
                            }
                            is MovingMarker -> {
                                // The centered anchor and flat flag make the icon pivot on its
                                // middle and lie on the map plane; its z-index comes from the
                                // layer, not from the item, and unlike MapMarker the bitmap
                                // conversion has no fallback.
                                Marker(
                                    state = MarkerState(item.location.toLatLng()),
                                    anchor = Offset(0.5f, 0.5f),
                                    flat = true,
                                    icon = BitmapDescriptorFactory.fromBitmap(item.icon),
                                    zIndex = layer.zIndex.toFloat(),
                                    onClick = {
                                        MapElementSelectAction(listener, item)(it)
                                        true
                                    },
                                )
                            }
                            is PolylineItem -> {
                                // Whether the line takes clicks depends on the item, and its
                                // clicks go to the deselect action.
                                Polyline(
                                    points = item.path,
                                    clickable = item.isClickable(),
                                    color = item.textColor(),
                                    width = item.zoom,
                                    zIndex = item.zIndex,
                                    onClick = MapElementDeselectAction(listener, item),
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so every subtype of MapProjection needs a case here.
 */
fun MapProjection.toCameraUpdate(): CameraUpdate {
    return when (this) {
        is MapProjectionPosition -> {
            val latLng = position.toLatLng()
            // A position becomes a center with its zoom level, converted to the float the Maps API
            // takes.
            CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat())
        }
        is MapProjectionBounds -> {
            val southwest = bounds.bottomLeft.toLatLng()
            val northeast = bounds.topRight.toLatLng()
            // bottomLeft is used as the southwest corner and topRight as the northeast corner, as
            // LatLngBounds requires.
            val latlngBounds = LatLngBounds(southwest, northeast)
            // margin is the padding around the bounds; the Maps SDK throws an
            // IllegalStateException for a bounds update applied before the map has been laid out.
            CameraUpdateFactory.newLatLngBounds(latlngBounds, margin)
        }
    }
}
