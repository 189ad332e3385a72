/*
 * Holds a CollectionService instance exposed under the name routesApi.
 */
package app.usecases

import app.remote.CollectionService

class RoutesApiHolder(
    val routesApi: CollectionService
)
