package app.usecases

import app.remote.LoginService

/**
 * Plain holder pairing a login service with a local store; it has no behavior.
 */
class PlacesServiceWithDispatcher(
    val service: LoginService,
    val dispatcher: ChargesLocalStore
)
