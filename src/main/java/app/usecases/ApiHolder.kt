/*
 * Wraps a SessionService so it can be passed around as one holder.
 */
package app.usecases

import app.remote.SessionService

class ApiHolder(
    val api: SessionService
)
