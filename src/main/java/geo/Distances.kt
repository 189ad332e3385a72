/*
 * Distances between LocationModel points, in meters, via Android's Location.
 */
package geo

import android.location.Location
import app.model.LocationModel

class GeoDistance(val meters: Double) {
    /**
     * For example, 2500 m gives 2.5.
     */
    fun inKilometers() = meters / 1000
}

/** The great-circle distance to [other]. */
fun LocationModel.distanceTo(other: LocationModel): GeoDistance {
    val result = FloatArray(1)
    // The one-element array receives only the distance in meters.
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
    return GeoDistance(result[0].toDouble())
}
