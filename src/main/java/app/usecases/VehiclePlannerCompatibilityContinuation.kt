/*
 * Fetches the track for one vehicle using the request's raw token value. It wraps a success in
 * GetVehiclePlannerCompatibilityUCResponse and passes the result, with the collector, to
 * emitToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class VehiclePlannerCompatibilityContinuation(
    private val dependencies: UserCacheDeps,
    private val vehicleId: Long,
    private val request: AuthenticatedTokenModel
) {
    suspend operator fun invoke(collect: FlowCollector<GetVehiclePlannerCompatibilityUCResponse>) {
        // A Failure is rebuilt with the same error so that its success type matches the response
        // type.
        val trackList = when (val result = dependencies.userSource.getTrack(vehicleId, request.token.value)) {
            is ApiResult.Success -> ApiResult.Success(GetVehiclePlannerCompatibilityUCResponse(result.value))
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
        emitToFlow(trackList, collect)
    }
}
