package navigation

import navigation.args.RouteArgs

/** A route that a deep link matching pattern can open, its arguments built by argsFactory. */
open class ArgsRoute<A : RouteArgs>(
    path: String,
    id: Int?,
    pattern: String?,
    argsFactory: ((Map<String, String>) -> A)?,
    kind: Int,
) : Route(path, id)
