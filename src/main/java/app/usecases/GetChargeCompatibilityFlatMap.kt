/*
 * Keeps a charge id and a vehicle version so that, for each authenticated token, a new
 * GetChargeCompatibilityInner does the lookup and emits into the given collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.VehicleVersionModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GetChargeCompatibilityFlatMap(
    val authService: GetChargeCompatibilityUC,
    val id: Long,
    val vehicleVersion: VehicleVersionModel
) {
    suspend fun invoke(
        flowCollector: FlowCollector<ApiResult<Throwable, ChargeCompatibilityResponse>>,
        authenticatedUserModel: AuthenticatedTokenModel
    ) {
        GetChargeCompatibilityInner(this.authService, this.id, this.vehicleVersion, authenticatedUserModel).invoke(flowCollector)
    }
}
