package app.usecases

import app.remote.TrackService

/**
 * Holds the track service and repository for distance unit settings.
 */
class SetDistanceUnitUseCase(
    val api: TrackService,
    private val dispatcher: DataRepository,
)
