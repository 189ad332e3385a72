/*
 * Requests an IdentifiedModel from getStation with the token, maps a success into
 * GetDefaultPaymentMeanUCResponse, and passes the resulting kotlin.Result to emitResultToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.IdentifiedModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetDefaultPaymentMeanCoroutine(
    private val useCase: UserServiceHolder,
    private val request: AuthenticatedTokenModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<GetDefaultPaymentMeanUCResponse>>
    ) {
        val result: kotlin.Result<IdentifiedModel> =
            useCase.service.getStation(
                request.token.value
            )
        // Result.map leaves a failure untouched, so the original exception reaches
        // emitResultToFlow.
        collector.emitResultToFlow(
            result.map { response ->
                return@map GetDefaultPaymentMeanUCResponse(
                    response
                )
            }
        )
    }
}
