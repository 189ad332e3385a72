/*
 * Groups a track service with a local store as user dependencies.
 */
package app.usecases

import app.remote.TrackService

class UserCacheDeps(
    val userSource: TrackService,
    val apiClient: ChargesLocalStore
)
