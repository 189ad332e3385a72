/*
 * Lets GetAvailableUsernameCoroutine take its token at call time. Each invocation builds a fresh
 * inner coroutine from the stored username and that request, and runs it inside a cold flow.
 */
package app.usecases

import app.model.TokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetAvailableUsernameFlatMapCoroutine(
    private val useCase: AccountServiceHolder,
    private val username: String
) {
    // Forwards everything the per-request flow emits to the downstream collector.
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Throwable, GetAvailableUsernameUCResponse>>,
        request: TokenModel
    ) {
        collector.emitAll(flow<ApiResult<Throwable, GetAvailableUsernameUCResponse>> {
            // A new instance is needed on each call because the token is a constructor value of
            // the inner coroutine.
            GetAvailableUsernameCoroutine(
                useCase,
                username,
                request
            ).invoke(this)
        })
    }
}
