/*
 * Loads the versions of a vehicle model from the service and wraps a successful list as a
 * GetVehicleVersionsResponse before emitting it.
 */
package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import app.model.VehicleVersionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Loads the versions of a vehicle model with a token. */
internal typealias VehicleVersionsInvoke = suspend (Long, String) -> Flow<Result<List<VehicleVersionModel>>>

internal suspend fun FlowCollector<Any?>.vehicleVersionsInvoke(
    chargeApi: DependencyHolder,
    vehicleModelId: Long,
    token: String,
) {
    // The token argument is sent as the locale parameter, and a failure is rebuilt with the same
    // error, so only a success changes its value type.
    emitToFlow(
        when (val result = chargeApi.service.getVehicleVersions(
            id = vehicleModelId,
            locale = token
        )) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(GetVehicleVersionsResponse(result.value))
        },
        flowCollector = this
    )
}
