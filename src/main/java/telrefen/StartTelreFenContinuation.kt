/*
 * Sends a start request to the remote service and emits the mapped result. reportPlayback receives
 * the user id, the token's raw value, both ids and the connector type. A success is wrapped in
 * StartTelreFenResponse, and emitToFlow then passes the result to the collector.
 */
package telrefen

import app.charging.model.TelreFenPoolModel
import app.model.AuthenticatedTokenModel
import app.model.ConnectorType
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.FlowCollector

internal class StartTelreFenContinuation(
    private val deps: StartTelreFenDeps,
    private val request: AuthenticatedTokenModel,
    private val chargePointId: Long,
    private val connectorId: Long,
    private val connectorType: ConnectorType,
    private val chargeSession: TelreFenPoolModel
) {

    suspend operator fun invoke(collector: FlowCollector<StartTelreFenResponse>) {
        val response = deps.chargeRepository.reportPlayback(
            id = request.userId,
            endTime = chargePointId,
            timestamp = connectorId,
            connectorType = connectorType,
            token = request.token.value
        ).map { StartTelreFenResponse(content = it) }

        emitToFlow(
            response, collector
        )
    }
}
