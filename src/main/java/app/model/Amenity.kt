package app.model

/** A service near a pool, looked up by the API's [id]. */
enum class Amenity(val id: Long)
