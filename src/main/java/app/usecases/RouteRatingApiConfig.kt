package app.usecases

import app.remote.TrackService

/**
 * Pairs a TrackService with a DataRepository for route rating use cases.
 */
class RouteRatingApiConfig(val api: TrackService, val settings: DataRepository)
