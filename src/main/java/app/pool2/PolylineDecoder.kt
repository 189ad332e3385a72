/*
 * Decodes an encoded polyline into points, each coordinate stored as a running delta from the
 * previous point.
 */
package app.pool2

import app.model.LocationModel

/** The points of a polyline in Google's encoded polyline format (five decimals); "" gives none. */
fun String.decodePolyline(): List<LocationModel> {
    val points = mutableListOf<LocationModel>()
    var index = 0
    fun next(): Int {
        var result = 0
        var shift = 0
        do {
            val b = this[index++].code - 63
            result = result or ((b and 0x1f) shl shift)
            shift += 5
        } while (b >= 0x20)
        // A set low bit means negative: result 3 gives -2, result 4 gives 2; totals are divided by
        // 1e5, so 3850000 becomes 38.5.
        return if (result and 1 != 0) (result shr 1).inv() else result shr 1
    }
    var latitude = 0
    var longitude = 0
    while (index < length) {
        latitude += next()
        longitude += next()
        points += LocationModel(latitude / 1e5, longitude / 1e5)
    }
    return points
}
