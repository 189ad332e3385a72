/*
 * Asks the API for the charge compatibility of one id and vehicle version with the user's token,
 * rewraps the result, and emits it to the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.VehicleVersionModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetChargeCompatibilityInner(
    val useCase: GetChargeCompatibilityUC,
    val id: Long,
    val vehicleVersion: VehicleVersionModel,
    val authenticatedUser: AuthenticatedTokenModel
) {
    suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, ChargeCompatibilityResponse>>) {
        val apiResult = this.useCase.api.getChargeCompatibility(
            this.id,
            this.vehicleVersion,
            this.authenticatedUser.token.value
        )
        // A failure keeps its error, and a success value is wrapped in
        // ChargeCompatibilityResponse, so both branches have the same result type.
        val apiResult2 = when (apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
            is ApiResult.Success -> ApiResult.Success(ChargeCompatibilityResponse(apiResult.value))
        }
        apiResult2.emitToFlow(flowCollector)
    }
}
