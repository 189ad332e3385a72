package telrefen

import app.charging.model.TelreFenPoolModel as ChargePool
import app.model.AuthenticatedTokenModel
import app.model.ConnectorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class StartChargeFlatMap(
    private val useCase: StartTelreFenDeps,
    private val start: Long,
    private val end: Long,
    private val options: ConnectorType,
    private val source: ChargePool
) {
    /**
     * Cold flow per token; the start, end, connector type and pool are passed unchanged to
     * StartTelreFenContinuation, which emits into this collector.
     */
    fun invoke(authenticatedTokenModel: AuthenticatedTokenModel): Flow<Any> {
        return flow {
            val continuation = StartTelreFenContinuation(
                useCase, authenticatedTokenModel, start, end, options, source
            )
            continuation.invoke(this)
        }
    }
}
