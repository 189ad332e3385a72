package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import app.usecases.EmptyResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateRefundBankAccountSuspend(private val deps: UpdateRefundBankAccountUC,
                                     private val request: AuthenticatedTokenModel,
                                     private val iban: String,
                                     private val holderName: String) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<EmptyResponse>>) {
        // The two calls run in order: postReview runs only if the first call succeeds.
        val result = deps.service.addTracksToPlaylist(playlistIds = listOf(2L),
                                                      userId = request.userId,
                                                      token = request.token.value)
                .flatMap { deps.repository.postReview(username = request.userId,
                                                      token = request.token.value,
                                                      iban = iban,
                                                      accountHolder = holderName) }
        // Only the postReview value is wrapped in EmptyResponse; an error from either step passes
        // through.
        emitToFlow(result.map { EmptyResponse(it) }, flowCollector)
    }
}
