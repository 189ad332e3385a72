/*
 * Pairs a track service with a local store as session dependencies.
 */
package app.usecases

import app.remote.TrackService

class UserSessionDeps(
    val sessionSource: TrackService,
    val sessionClient: ChargesLocalStore
)
