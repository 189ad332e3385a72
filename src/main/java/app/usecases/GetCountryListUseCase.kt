/*
 * Holds the collection service passed in and declares no methods.
 */
package app.usecases

import app.remote.CollectionService

class GetCountryListUseCase(val api: CollectionService)
