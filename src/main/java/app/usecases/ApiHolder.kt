package app.usecases

import app.remote.SessionService

/**
 * Single-field wrapper around the session API dependency.
 */
internal class ApiHolder(
    val api: SessionService
)
