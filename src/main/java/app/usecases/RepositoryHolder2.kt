/*
 * Holds one collection service as the data source.
 */
package app.usecases

import app.remote.CollectionService

class RepositoryHolder2(
    val dataSource: CollectionService
)
