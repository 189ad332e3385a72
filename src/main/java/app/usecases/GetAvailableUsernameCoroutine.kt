/*
 * Looks up a display name for the stored username with the request's token. A success is wrapped
 * in GetAvailableUsernameUCResponse, a failure keeps its error unchanged, and the outcome goes to
 * the collector through emitToFlow.
 */
package app.usecases

import app.model.TokenModel
import app.result.emitToFlow
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GetAvailableUsernameCoroutine(
    private val useCase: AccountServiceHolder,
    private val username: String,
    private val request: TokenModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, GetAvailableUsernameUCResponse>>
    ) {
        val engineResult: ApiResult<Throwable, String> = useCase.service.getDisplayName(
            username,
            request.token.value
        )
        // A Failure is rebuilt with the same error because only its success type changes, from
        // String to GetAvailableUsernameUCResponse.
        val result: ApiResult<Throwable, GetAvailableUsernameUCResponse> = when (engineResult) {
            is ApiResult.Failure -> ApiResult.Failure(
                engineResult.error
            )
            is ApiResult.Success -> ApiResult.Success(
                GetAvailableUsernameUCResponse(
                    engineResult.value
                )
            )
        }
        result.emitToFlow(collector)
    }
}
