package app.model

/** The form a route is planned from. */
typealias ArchiveOptions = RouteFormModel
