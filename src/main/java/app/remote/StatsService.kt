package app.remote

import app.model.EvseAvailabilityModel
import kotlinx.coroutines.flow.Flow
import app.result.ApiResult

/**
 * getCompatiblesCount suspends and returns its Long inside an ApiResult, while listenAvailabilities returns a
 * flow without suspending.
 */
interface StatsService {
    suspend fun getCompatiblesCount(): ApiResult<Throwable, Long>
    fun listenAvailabilities(strings: List<Long>): Flow<EvseAvailabilityModel>
}
