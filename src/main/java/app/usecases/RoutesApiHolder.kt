package app.usecases

/**
 * Holds the routes API so it can be passed around as one dependency.
 */
class RoutesApiHolder(
    val routesApi: CollectionService
)
