/*
 * Declares suspending calls that check charge compatibility and estimate a charge. Each takes a
 * request and a nullable authorization token, and returns an ApiResult whose failure side is a
 * Throwable.
 */
package app.cyrerel

import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeCompatibilityEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeEstimateEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeCompatibilityRequest
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeEstimateRequest
import app.result.ApiResult

interface CyreRelApi {

    suspend fun checkCompatibility(
        request: GetChargeCompatibilityRequest,
        dynamicAuthorizationToken: String?
    ): ApiResult<Throwable, ChargeCompatibilityEntity>

    suspend fun estimateCharge(
        request: GetChargeEstimateRequest,
        dynamicAuthorizationToken: String?,
    ): ApiResult<Throwable, ChargeEstimateEntity>
}
