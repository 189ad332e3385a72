/*
 * Declares one suspending call that returns a NetworkPromotionsModel for a single string argument.
 */
package app.remote

import network.promotions.NetworkPromotionsModel
import app.result.ApiResult

interface ProfileService {
    suspend fun getProfile(request: String): ApiResult<Throwable, NetworkPromotionsModel>
}
