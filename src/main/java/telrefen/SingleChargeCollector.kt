/*
 * Finds one charge by session id in the user's live remote charges and passes the Result to
 * emitResultToFlow.
 */
package telrefen

import app.model.AuthenticatedTokenModel
import app.result.AuthFailure
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

class SingleChargeCollector(
    private val useCase: GetUserTelreFenUC,
    private val item: AuthenticatedTokenModel,
    private val chargeId: String,
) {
    suspend fun invoke(flowCollector: FlowCollector<Result<GetUserTelreFenUCResponse>>) {
        // A failed fetch stays a failure, but if no charge matches chargeId, AuthFailure is thrown
        // out of invoke, since Result.map rethrows.
        val mapped = useCase.chargeSource.getLiveRemoteCharges(
            item.userId,
            item.token.value
        ).map { list ->
            GetUserTelreFenUCResponse(
                list.find { it.sessionUid == chargeId }
                    ?: throw AuthFailure
            )
        }

        flowCollector.emitResultToFlow(
            mapped
        )
    }
}
