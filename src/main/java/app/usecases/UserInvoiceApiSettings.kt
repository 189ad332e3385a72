/*
 * Pairs a CollectionService with a DataRepository, both exposed as properties.
 */
package app.usecases

import app.remote.CollectionService

class UserInvoiceApiSettings(val api: CollectionService, val settings: DataRepository)
