package app.navigation

import navigation.Route

/** A route named by its path, for the screens that take their arguments from the destination. */
open class Destination(route: String, id: Int? = null, args: Any? = null) : Route(route, id)
