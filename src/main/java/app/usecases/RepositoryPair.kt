/*
 * Groups a CollectionService and a ChargesLocalStore into one dependency.
 */
package app.usecases

import app.remote.CollectionService

class RepositoryPair(
    val repository: CollectionService,
    val scope: ChargesLocalStore
)
