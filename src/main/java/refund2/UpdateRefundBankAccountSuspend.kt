/*
 * Performs the update in two calls. It first sends a one-element id list to the playlist service,
 * then uses flatMap to chain a review-service post that carries the iban and holder name. The
 * combined result is wrapped in EmptyResponse and emitted to the collector.
 */
package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import app.result.flatMap
import app.result.map
import app.usecases.EmptyResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateRefundBankAccountSuspend(private val deps: UpdateRefundBankAccountUC,
                                     private val request: AuthenticatedTokenModel,
                                     private val iban: String,
                                     private val holderName: String) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, EmptyResponse>>) {
        // Both calls take the same user id and the raw token value rather than the token model.
        val result = deps.service.addTracksToPlaylist(listOf(2L),
                                                      request.userId,
                                                      request.token.value)
                .flatMap { deps.repository.postReview(request.userId,
                                                      request.token.value,
                                                      iban,
                                                      holderName) }
        result.map { EmptyResponse(it) }.emitToFlow(flowCollector)
    }
}
