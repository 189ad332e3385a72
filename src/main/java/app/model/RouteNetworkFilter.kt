package app.model

/** A network a planned route prefers or avoids. */
typealias RouteNetworkFilter = RouteNetworkFilterModel
