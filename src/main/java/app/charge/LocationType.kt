package app.charge

/** Where a charge box stands: at the user's home, away from it, or not said. */
enum class LocationType { HOME, AWAY, UNKNOWN }
