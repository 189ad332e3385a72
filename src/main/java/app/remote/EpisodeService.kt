/*
 * Declares two suspending calls. One saves an AbandonedCartOrderModel and returns ApiResult, and
 * the other lists OrderModel items as a Kotlin Result.
 */
package app.remote

import app.model.AbandonedCartOrderModel
import app.model.OrderModel
import app.result.ApiResult

interface EpisodeService {
    suspend fun saveEpisodeState(state: AbandonedCartOrderModel, post: String): ApiResult<Throwable, Unit>
    suspend fun listEpisodeItems(id: Long, token: String): Result<List<OrderModel>>
}
