/*
 * Declares the contract for fetching in-progress promotions as an ApiResult using an authorization
 * token.
 */
package app.promotions

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.network_promotions.entities.NetworkPromotionsResponse

interface PromotionsApi {
    suspend fun getInProgressPromotions(
        authorization: String
    ): ApiResult<Throwable, NetworkPromotionsResponse>
}
