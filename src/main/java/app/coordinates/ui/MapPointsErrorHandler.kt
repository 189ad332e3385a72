/*
 * Handles a map points error by logging the throwable and nothing more.
 */
package app.coordinates.ui

import app.extensions.logThrowable

class MapPointsErrorHandler {
    @Suppress("RedundantSuspendModifier")
    suspend fun handle(error: Throwable) {
        logThrowable(error)
    }
}
