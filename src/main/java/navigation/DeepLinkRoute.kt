package navigation

import navigation.args.RouteArgs

/** A route that a deep link on secondPath can also open, its arguments built by factory. */
open class DeepLinkRoute<A : RouteArgs>(
    path: String,
    requestCode: Int?,
    val secondPath: String,
    val factory: (Map<*, *>) -> A,
    kind: Int,
) : Route(path, requestCode)
