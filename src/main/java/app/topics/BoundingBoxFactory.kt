/*
 * Converts meter distances to degrees with a flat-earth approximation. Both building a search box
 * around a point and testing whether two boxes overlap use the same conversion, so their results
 * agree.
 */
package app.topics

import app.model.LocationModel
import app.model.SearchQuery
import time.Distance2
import kotlin.math.cos

/**
 * Meters in one degree of latitude, and in one degree of longitude at the equator.
 */
private const val METERS_PER_DEGREE = 111_320.0

/**
 * Longitude degrees widen by 1/cos(latitude); the 0.01 floor keeps results finite near the poles,
 * e.g. 1000 m at 60° gives 1000/(111320·0.5) ≈ 0.018°.
 */
private fun longitudeDegrees(meters: Double, latitude: Double): Double =
    meters / (METERS_PER_DEGREE * cos(Math.toRadians(latitude)).coerceAtLeast(0.01))

/** Builds the square box reaching distance meters from center on each side. */
object BoundingBoxFactory {
    fun createBox(center: LocationModel, distance: Distance2): SearchQuery {
        val dLat = distance.value / METERS_PER_DEGREE
        val dLng = longitudeDegrees(distance.value, center.latitude)
        // Passes west longitude, north latitude, east longitude and south latitude, in that order.
        return SearchQuery(center.longitude - dLng, center.latitude + dLat, center.longitude + dLng, center.latitude - dLat)
    }
}

/** True when two boxes overlap by at least minOverlap meters both north-south and east-west. */
class BoxOverlapCheck(private val minOverlap: Distance2) : (SearchQuery, SearchQuery) -> Boolean {
    override fun invoke(first: SearchQuery, second: SearchQuery): Boolean {
        // A negative value means the boxes are apart on that axis.
        val latOverlap = minOf(first.topLeft.latitude, second.topLeft.latitude) -
            maxOf(first.bottomRight.latitude, second.bottomRight.latitude)
        val lngOverlap = minOf(first.bottomRight.longitude, second.bottomRight.longitude) -
            maxOf(first.topLeft.longitude, second.topLeft.longitude)
        // The east-west minimum is converted to degrees at this mean latitude.
        val latitude = (first.topLeft.latitude + second.bottomRight.latitude) / 2
        return latOverlap * METERS_PER_DEGREE >= minOverlap.value &&
            lngOverlap >= longitudeDegrees(minOverlap.value, latitude)
    }
}
