package app.usecases

import app.remote.CollectionService

/**
 * Holds the collection service and repository for country lookups.
 */
class GetCountryUseCase(val api: CollectionService, private val dispatcher: DataRepository)
