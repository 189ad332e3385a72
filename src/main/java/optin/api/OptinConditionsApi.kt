/*
 * Declares the suspend calls for accepting conditions, by email or by user request, and for
 * reading a user's condition state in a given language. Each takes a token and reports failure as
 * a Throwable inside ApiResult rather than throwing.
 */
package optin.api

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community_optins.entities.OptinConditionStateResponse
import com.lorravo.multiplatform.api.apis.community_optins.requests.EmailAcceptConditionsRequest
import com.lorravo.multiplatform.api.apis.community_optins.requests.UserAcceptConditionsRequest

interface OptinConditionsApi {

    suspend fun acceptConditionsByEmail(
        request: EmailAcceptConditionsRequest,
        token: String
    ): ApiResult<Throwable, Unit>

    suspend fun getConditionsState(
        userId: String,
        token: String,
        language: String
    ): ApiResult<Throwable, OptinConditionStateResponse>

    suspend fun acceptConditions(request: UserAcceptConditionsRequest, token: String): ApiResult<Throwable, Unit>

}
