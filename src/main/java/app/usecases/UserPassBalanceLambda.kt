/*
 * Builds a flow body that fetches the pass balance using the token's user id and raw token value.
 * It wraps a success in GetUserPassBalanceUCResponse and hands the Result to emitResultToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

class UserPassBalanceLambda(
    private val scope: ServiceAndMapper,
    private val params: AuthenticatedTokenModel
) : suspend (FlowCollector<Result<GetUserPassBalanceUCResponse>>) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Result<GetUserPassBalanceUCResponse>>
    ) = flow.emitResultToFlow(scope.service.getUserPassBalance(params.userId, params.token.value).map {
        GetUserPassBalanceUCResponse(it)
    })
}
