package app.remote

import app.repository.EvseAvailabilityFlow
import app.result.ApiResult

/**
 * delegate suspends and returns its Long inside an ApiResult, while the review request returns a
 * flow without suspending.
 */
interface StatsService {
    suspend fun delegate(): ApiResult<Throwable, Long>
    fun requestAdminReview(feedbackType: List<*>): EvseAvailabilityFlow
}
