/*
 * Reports an account amount by fetching product 1 from the community prices API on the IO
 * dispatcher and converting its price; a failure is returned with the same error.
 */
package app.repository

import app.money.toAmount
import app.model.AmountModel
import app.remote.AccountService
import app.result.ApiResult
import community.requests.CommunityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PassPriceRepository(
    private val pricesApi: CommunityApiService,
) : AccountService {

    override suspend fun getAccount(
        accessToken: String,
    ): ApiResult<Throwable, AmountModel> = withContext(Dispatchers.IO) {
        when (val result = pricesApi.getProduct(1, accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                // The price passes through Float before toAmount, so it carries only Float
                // precision.
                val price = result.data.price.toFloat()
                ApiResult.Success(price.toAmount())
            }
        }
    }

}
