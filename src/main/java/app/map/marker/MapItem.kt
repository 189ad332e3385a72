package app.map.marker

/**
 * An element drawn on the map (marker, moving marker or polyline); the map asks it whether a tap
 * on it is handled.
 */
interface MapItem {
    fun isClickable(): Boolean
}
