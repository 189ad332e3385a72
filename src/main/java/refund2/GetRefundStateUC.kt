/*
 * Turns the token stream from observeVehicles into a stream of refund states. GetRefundStateFlow
 * looks each one up, and the error handler remaps thrown errors.
 */
package refund2

import app.refund.model.RefundStateModel
import app.remote.ReviewService
import app.result.ApiResult
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetRefundStateUC(
    val api: DataRepository,
    val repository: ReviewService
) {
    /** The signed-in user's refund state; a failure ends the flow with its error. */
    operator fun invoke(): Flow<RefundStateModel> = api.observeVehicles()
        .flatMapLatest { token -> flow { GetRefundStateFlow(this@GetRefundStateUC)(this, token) } }
        .catch { GetRefundStateErrorHandler()(this, it) }
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.value.content
                is ApiResult.Failure -> throw result.error
            }
        }
}
