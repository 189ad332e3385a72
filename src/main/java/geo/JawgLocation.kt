/*
 * One geographic point, held as a latitude and longitude Double.
 */
package geo

data class JawgLocation(
    val latitude: Double,
    val longitude: Double,
)
