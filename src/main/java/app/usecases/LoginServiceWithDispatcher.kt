/*
 * Pairs a collection service with a ChargesLocalStore for use-case code.
 */
package app.usecases

import app.remote.CollectionService

class LoginServiceWithDispatcher(
    val service: CollectionService,
    val dispatcher: ChargesLocalStore
)
