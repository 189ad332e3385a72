package app.remote

import app.repository.EvseAvailabilityFlow
import app.result.ApiResult

/**
 * delegate suspends and returns its Long inside an ApiResult, while the review request returns a
 * flow without suspending.
 */
interface StatsService {
    suspend fun getCompatiblesCount(): ApiResult<Throwable, Long>
    fun listenAvailabilities(ids: List<Long>): EvseAvailabilityFlow
}
