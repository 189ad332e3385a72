package app.routes

/** A planned route as the save and rating actions see it: its id. */
interface RouteFlow {
    fun id(): String
}
