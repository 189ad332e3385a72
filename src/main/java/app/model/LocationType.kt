package app.model

/** The kind of place a pool stands at, looked up by the API's [id]. */
enum class LocationType(val id: Long) {
    Unknown(0)
}
