/*
 * Fetches the user's live remote charges by user id and token, wraps the list in a response and
 * hands the Result to emitResultToFlow.
 */
package telrefen

import app.charging.model.TelreFenModel
import app.model.AuthenticatedTokenModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

class LiveChargesCollector(
    private val useCase: GetUserLiveRemoteChargesUC,
    private val request: AuthenticatedTokenModel,
) {
    suspend fun invoke(flowCollector: FlowCollector<Result<GetUserLiveRemoteChargesUCResponse>>) {
        // A failed fetch passes through map unchanged and is handed on, not thrown.
        val mapped: Result<GetUserLiveRemoteChargesUCResponse> = useCase.chargeSource.getLiveRemoteCharges(
            request.userId,
            request.token.value
        ).map { list: List<TelreFenModel> ->
            GetUserLiveRemoteChargesUCResponse(list)
        }
        flowCollector.emitResultToFlow(
            mapped
        )
    }
}
