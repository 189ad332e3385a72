/*
 * Same mapping as LatLngListMapper, used for values read with the short lat/lng keys: 0 and 1 are
 * the first point, 2 and 3 the second.
 */
package geo.json

import geo.model.LatLngBounds
import geo.model.Position

object LatLngListMapperAlt : (List<Double>) -> LatLngBounds {
    override fun invoke(values: List<Double>): LatLngBounds {
        return LatLngBounds(
            Position(latitude = values[0], longitude = values[1]),
            Position(latitude = values[2], longitude = values[3])
        )
    }
}
