package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.LoginService

/**
 * Holds a LoginService together with the ChargesLocalStore passed alongside it.
 */
class StationApiBundle(val service: LoginService, val scope: ChargesLocalStore)
