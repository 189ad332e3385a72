/*
 * Sends a route rating once for each emission of the repository's vehicle stream, using that
 * value's token.
 */
package app.usecases

import app.model.RouteRatingModel
import app.remote.TrackService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * map handles emissions in order, so each renameTrack call finishes before the next one starts.
 */
class SetDistanceUnitUseCase(
    val api: TrackService,
    private val dispatcher: DataRepository,
) {
    /** Sends the rating of route [routeId] with the current token. */
    operator fun invoke(routeId: String, rating: RouteRatingModel): Flow<ApiResult<Throwable, Unit>> =
        dispatcher.observeVehicles().map { api.renameTrack(routeId, rating, it.token.value) }
}
