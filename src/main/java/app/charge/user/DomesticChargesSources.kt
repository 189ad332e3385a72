package app.charge.user

import app.remote.MediaService
import app.charge.ChargeGroupModel
import app.result.ApiResult
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Groups the remote service and repository used by the trending charges flow.
 */
class DomesticChargesSources(
    val api: MediaService,
    val dao: DataRepository,
) {
    /** One page of the user's home charges, [offset] groups in; a failure ends the flow with the app's error. */
    fun getCharges(offset: Int, limit: Int): Flow<List<ChargeGroupModel>> = dao.observeVehicles()
        .flatMapLatest { token -> flow { DomesticChargesFlow(this@DomesticChargesSources, offset, limit)(this, token) } }
        .catch { DomesticChargesErrorHandler(it)() }
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.value.content
                is ApiResult.Failure -> throw result.error
            }
        }
}
