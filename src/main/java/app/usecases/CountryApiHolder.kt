/*
 * Holds a CollectionService, exposed as api, for code that needs it.
 */
package app.usecases

import app.remote.CollectionService

class CountryApiHolder(val api: CollectionService)
