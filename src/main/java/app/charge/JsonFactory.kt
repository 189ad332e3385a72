package app.charge

/** The route a set of user-defined charges belongs to. */
typealias JsonFactory = RouteType
