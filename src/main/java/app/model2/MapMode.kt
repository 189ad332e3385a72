package app.model2

/** How the map is displayed. */
enum class MapMode { NORMAL, SATELLITE, HYBRID }
