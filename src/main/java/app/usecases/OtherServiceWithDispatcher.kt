/*
 * Pairs a show service with a ChargesLocalStore for use-case code.
 */
package app.usecases

import app.remote.ShowService

class OtherServiceWithDispatcher(
    val service: ShowService,
    val dispatcher: ChargesLocalStore
)
