package navigation

/** A route whose request code is the deep-link id it is opened with. */
open class BaseDestination(route: String, deepLink: Int? = null) : Route(route, deepLink)
