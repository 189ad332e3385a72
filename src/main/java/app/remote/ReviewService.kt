/*
 * Declares a suspending read that returns a RefundStateModel and a suspending write whose success
 * carries only Unit.
 */
package app.remote

import app.refund.model.RefundStateModel
import app.result.ApiResult

interface ReviewService {
    suspend fun getReviews(message: Long, body: String): ApiResult<Throwable, RefundStateModel>
    suspend fun postReview(id: Long, messageIndex: String, data: String, replyTo: String): ApiResult<Throwable, Unit>
}
