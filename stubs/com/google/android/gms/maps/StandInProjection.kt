// Part of the maps-compose stand-in (see stubs/com/google/maps/android/compose): Play services' maps module, which
// would hand a laid-out map its projection, is absent, so the map stand-in's camera gets this one: the Web Mercator
// projection of a map of the given size in px around the camera, with the map's 256 dp tiles.
package com.google.android.gms.maps

import android.graphics.Point
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.tan

/** The projection of a [width] x [height] px map whose camera is [camera], at [density] px a dp. */
fun standInProjection(camera: CameraPosition, width: Int, height: Int, density: Float): Projection =
    Projection(MercatorProjection(camera, width, height, density))

/** The camera that shows [bounds] within [padding] px of the edges of a [width] x [height] px map. */
fun cameraFitting(bounds: LatLngBounds, padding: Int, width: Int, height: Int, density: Float): CameraPosition {
    val tile = 256.0 * density
    var spanX = (x(bounds.northeast) - x(bounds.southwest)) * tile
    if (spanX < 0) spanX += tile
    val spanY = (y(bounds.southwest) - y(bounds.northeast)) * tile
    val zoom = log2(min((width - 2 * padding) / spanX, (height - 2 * padding) / spanY))
    // a map smaller than its padding (NaN) shows the whole world, as at the lowest zoom
    return CameraPosition(bounds.center, if (zoom.isNaN()) 0f else zoom.toFloat().coerceIn(0f, 21f), 0f, 0f)
}

// A point's place on the world at zoom 0, each from 0 to 1.
private fun x(point: LatLng) = (point.longitude + 180) / 360
private fun y(point: LatLng) = (1 - ln(tan(PI / 4 + Math.toRadians(point.latitude) / 2)) / PI) / 2

private class MercatorProjection(camera: CameraPosition, private val width: Int, private val height: Int, density: Float) : IProjectionDelegate {
    private val world = 256.0 * density * Math.pow(2.0, camera.zoom.toDouble())
    private val centerX = x(camera.target) * world
    private val centerY = y(camera.target) * world

    private fun toPoint(point: LatLng) =
        Point((x(point) * world - centerX + width / 2.0).roundToInt(), (y(point) * world - centerY + height / 2.0).roundToInt())

    private fun toLatLng(point: Point): LatLng {
        val lng = (centerX + point.x - width / 2.0) / world * 360 - 180
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * (centerY + point.y - height / 2.0) / world))) - PI / 2)
        return LatLng(lat, lng)
    }

    override fun getVisibleRegion(): VisibleRegion {
        val nearLeft = toLatLng(Point(0, height))
        val nearRight = toLatLng(Point(width, height))
        val farLeft = toLatLng(Point(0, 0))
        val farRight = toLatLng(Point(width, 0))
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }

    override fun toScreenLocation(point: LatLng): IObjectWrapper = ObjectWrapper.wrap(toPoint(point))
    override fun toScreenLocationWithAltitude(point: LatLng, altitude: Float): IObjectWrapper = toScreenLocation(point)
    override fun fromScreenLocation(point: IObjectWrapper): LatLng = toLatLng(ObjectWrapper.unwrap(point) as Point)
    override fun asBinder(): IBinder? = null
}
