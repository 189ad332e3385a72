/*
 * Saves a refund bank account each time observeVehicles emits a token, and flatMapLatest cancels
 * any update still running for an older token. Errors thrown upstream are remapped by the error
 * handler.
 */
package refund2

import app.refund.model.RefundBankAccountModel
import app.remote.PlaylistService
import app.result.ApiResult
import app.remote.ReviewService
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UpdateRefundBankAccountUC(
    val api: DataRepository,
    val repository: ReviewService,
    val service: PlaylistService
) {
    /** Saves [params] as the signed-in user's refund account; a failure ends the flow with its error. */
    operator fun invoke(params: RefundBankAccountModel): Flow<Unit> = api.observeVehicles()
        .flatMapLatest { token -> flow { UpdateRefundBankAccountFlow(this@UpdateRefundBankAccountUC, params.iban, params.bic)(this, token) } }
        .catch { UpdateRefundBankAccountErrorHandler()(this, it) }
        .map { result -> if (result is ApiResult.Failure) throw result.error }
}
