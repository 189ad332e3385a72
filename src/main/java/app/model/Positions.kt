package app.model

/** The app's own helpers over map positions. */
object Positions {
    /** The position a map or a new pool starts from when nothing better is known. */
    @JvmStatic
    fun defaultPosition(): LocationModel = LocationModel(0.0, 0.0)

    /** The bounds a map shows when nothing better is known: the default position alone. */
    @JvmStatic
    fun defaultBounds(): SearchQuery = SearchQuery(defaultPosition(), defaultPosition())

    /** Whether two positions are the same point. */
    @JvmStatic
    fun isSamePoint(first: LocationModel, second: LocationModel): Boolean =
        first.latitude == second.latitude && first.longitude == second.longitude
}
