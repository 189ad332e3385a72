/*
 * Holds a show service and a repository and declares no methods.
 */
package app.usecases

import app.remote.ShowService

class UserInvoiceUseCase(val api: ShowService, private val dispatcher: DataRepository)
