package app.usecases

import app.remote.TrackService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Pairs a TrackService with a DataRepository for route rating use cases.
 */
class RouteRatingApiConfig(val api: TrackService, val settings: DataRepository) {
    /** Deletes the saved route [routeId] with the user's token; emits whether the server did it. */
    fun deleteRoute(routeId: String): Flow<Result<Unit>> = settings.observeVehicles()
        .flatMapLatest { token -> flow<Any?> { DeleteRouteFlatMapLatest(this@RouteRatingApiConfig, routeId)(this, token) } }
        .map { if (it is ApiResult.Failure<*>) Result.failure(it.error as Throwable) else Result.success(Unit) }
}
