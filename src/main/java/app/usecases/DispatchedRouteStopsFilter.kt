package app.usecases

import app.remote.TrackService

/**
 * Plain holder pairing the route service with a local store for the route map container; it has no behavior of its own.
 */
class DispatchedRouteStopsFilter(
    val service: TrackService,
    val dispatcher: ChargesLocalStore
)
