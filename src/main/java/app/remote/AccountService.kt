/*
 * Declares one suspending lookup that returns either an AmountModel or a Throwable inside
 * ApiResult.
 */
package app.remote

import app.model.AmountModel
import app.result.ApiResult

interface AccountService {
    suspend fun getAccount(requestId: String): ApiResult<Throwable, AmountModel>
}
