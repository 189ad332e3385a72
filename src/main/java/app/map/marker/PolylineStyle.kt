package app.map.marker

/**
 * Which of the computed routes a polyline or a step marker belongs to: the main route or the
 * alternative one.
 */
enum class PolylineStyle {
    MAIN,
    ALTERNATIVE,
}
