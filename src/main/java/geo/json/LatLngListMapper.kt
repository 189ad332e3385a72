/*
 * Turns four doubles into bounds: values 0 and 1 give the first point's latitude and longitude,
 * values 2 and 3 the second's.
 */
package geo.json

import geo.model.LatLngBounds
import geo.model.Position

object LatLngListMapper : (List<Double>) -> LatLngBounds {
    override fun invoke(values: List<Double>): LatLngBounds {
        return LatLngBounds(
            Position(latitude = values[0], longitude = values[1]),
            Position(latitude = values[2], longitude = values[3])
        )
    }
}
