package telrefen

import app.charging.model.TelreFenModel
import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stops a remote charge with the given request, authenticating with the upstream token.
 */
internal class StopTelreFenContinuation(
    private val deps: StopTelreFenDeps,
    private val request: AuthenticatedTokenModel,
    private val stopRequest: TelreFenModel,
) {
    suspend operator fun invoke(collector: FlowCollector<StopTelreFenResponse>) {
        val result = deps.chargeRepository.updateMedia(
            userId = request.userId,
            telreFenRequestModel = stopRequest,
            authToken = request.token.accessToken
        )

        // The repository result is emitted as returned, with no mapping unlike the start path.
        collector.emitToFlow(result)
    }
}
