/*
 * Sends a stop request for the authenticated user to the remote service. A success is wrapped in
 * StopTelreFenResponse and passed on to the collector.
 */
package telrefen

import app.charging.model.TelreFenModel
import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.FlowCollector

internal class StopTelreFenContinuation(
    private val deps: StopTelreFenDeps,
    private val request: AuthenticatedTokenModel,
    private val stopRequest: TelreFenModel,
) {
    suspend operator fun invoke(collector: FlowCollector<StopTelreFenResponse>) {
        // The stop model goes through as the updates argument, together with the user id and the
        // raw token value.
        val result = deps.chargeRepository.stopTelreFen(
            id = request.userId,
            updates = stopRequest,
            token = request.token.value
        ).map { StopTelreFenResponse(content = it) }

        emitToFlow(result, collector)
    }
}
