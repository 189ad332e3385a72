/*
 * Backs EpisodeService with the community API: saving an abandoned cart's state cancels its order,
 * and listing items fetches the orders for an id and token as OrderModel values.
 */
package app.repository

import app.mapping.toOrderModel
import app.model.AbandonedCartOrderModel
import app.model.OrderModel
import app.remote.EpisodeService
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community.requests.CancelOrderRequest
import community.requests.CommunityApiService

/** The user's orders on the community API; emptying an abandoned cart cancels its order. */
class CommunityRepository(private val api: CommunityApiService) : EpisodeService {
    /**
     * The cart's id names the order to cancel; post goes to cancelOrder unchanged, with a default
     * CancelOrderRequest.
     */
    override suspend fun saveEpisodeState(state: AbandonedCartOrderModel, post: String): ApiResult<Throwable, Unit> =
        api.cancelOrder(state.id, post, CancelOrderRequest())

    /**
     * Items that toOrderModel turns into null are dropped, so the list can be shorter than the
     * response.
     */
    override suspend fun listEpisodeItems(id: Long, token: String): Result<List<OrderModel>> =
        api.getOrders(id, token).map { response -> response.items.mapNotNull { it.toOrderModel() } }
}
