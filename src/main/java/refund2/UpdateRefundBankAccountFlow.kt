/*
 * Runs one bank-account update for a given token inside a new flow and forwards what that flow
 * emits to the caller's collector. The iban and holder name are fixed when the object is built and
 * reused for the token passed in.
 */
package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.usecases.EmptyResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class UpdateRefundBankAccountFlow(private val deps: UpdateRefundBankAccountUC,
                                  private val iban: String,
                                  private val holderName: String) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, EmptyResponse>>, item: AuthenticatedTokenModel) {
        flowCollector.emitAll(flow {
            UpdateRefundBankAccountSuspend(deps, item, iban, holderName)(this)
        })
    }
}
