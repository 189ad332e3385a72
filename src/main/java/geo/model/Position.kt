package geo.model

/** A point in degrees. */
data class Position(val latitude: Double, val longitude: Double)
