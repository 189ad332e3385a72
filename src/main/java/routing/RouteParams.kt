package routing

/** The arguments a route is opened with, under the name the sheets' routes use. */
typealias RouteParams = navigation.args.RouteArgs
