package geo.model

/** A box given by two opposite corners. */
data class LatLngBounds(val first: Position, val second: Position)
