/*
 * Fetches one page of charges through fetchRecent for the given user and token value, then passes
 * the outcome on as a single ApiResult. ConnectedCableChargesFlow builds a new instance for each
 * token it receives.
 */
package app.charge.user

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class ConnectedCableChargesCollector(
    private val sources: ConnectedCableChargesSources,
    private val userInfo: AuthenticatedTokenModel,
    private val offset: Int,
    private val limit: Int,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetUserChargesUCResponse>>) {
        // A Failure is rebuilt rather than reused because its success type changes from the raw
        // list to GetUserChargesUCResponse. The error itself is kept as it is.
        val result: ApiResult<Throwable, GetUserChargesUCResponse> =
            when (val response = sources.api.fetchRecent(offset, limit, userInfo.userId, userInfo.token.value)) {
                is ApiResult.Failure -> ApiResult.Failure(response.error)
                is ApiResult.Success -> ApiResult.Success(GetUserChargesUCResponse(response.value))
            }
        result.emitToFlow(flowCollector)
    }
}
