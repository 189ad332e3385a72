/*
 * Builds a cold flow that, when collected, fetches the account for an anonymous token and emits it
 * wrapped in GetChargemapPassAmountResponse, or passes a failure on with its original error.
 */
package app.usecases

import app.model.AnonymousTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

context(useCase: ProfileUseCase)
internal suspend fun ChargemapPassAmountCoroutine(
    authentication: AnonymousTokenModel
): Flow<ApiResult<Throwable, GetChargemapPassAmountResponse>> = flow {

        val result: ApiResult<Throwable, GetChargemapPassAmountResponse> = when (
            val maybe = useCase.api
                .getAccount(authentication.token.value)
        ) {
            is ApiResult.Failure -> {
                // A new Failure is built so its success type matches the response type; the error
                // object is reused as is.
                ApiResult.Failure(maybe.error)
            }
            is ApiResult.Success -> {
                val data = maybe.value
                ApiResult.Success(
                    GetChargemapPassAmountResponse(
                        data
                    )
                )
            }
        }
        // The result is fully computed before anything is sent to this flow's collector.
        result.emitToFlow(this)
    }
