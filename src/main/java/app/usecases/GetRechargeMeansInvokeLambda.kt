/*
 * Requests the user's recharge means for a pass, using the token's user id and raw value. It wraps
 * the outcome as a use-case response and hands it, with the collector, to emitToFlow.
 */
package app.usecases

import app.result.map
import app.model.AuthenticatedTokenModel
import app.model.Pass
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class GetRechargeMeansInvokeLambda(
    private val useCase: RemoteServices,
    private val request: Pass,
    private val params: AuthenticatedTokenModel,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        emitToFlow(
            useCase.api.getUserRechargeMean(
                request,
                params.userId,
                params.token.value,
            ).map {
                GetRechargeMeansUCResponse(it)
            },
            collector,
        )
    }
}
