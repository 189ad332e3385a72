// Stand-in for maps-compose's Marker, MarkerState and Polyline (com.google.maps.android:maps-compose, not served
// by the registry): no map is drawn, so they draw nothing and their onClick is never called.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

class MarkerState(var position: LatLng = LatLng(0.0, 0.0))

@Composable
fun Marker(
    state: MarkerState = MarkerState(),
    contentDescription: String? = "",
    anchor: Offset = Offset(0.5f, 1f),
    flat: Boolean = false,
    icon: BitmapDescriptor? = null,
    tag: Any? = null,
    zIndex: Float = 0f,
    onClick: (Marker) -> Boolean = { false },
) {}

@Composable
fun Polyline(
    points: List<LatLng>,
    clickable: Boolean = false,
    color: Color = Color.Black,
    width: Float = 10f,
    zIndex: Float = 0f,
    onClick: (Polyline) -> Unit = {},
) {}
