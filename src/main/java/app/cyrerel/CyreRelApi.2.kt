/*
 * Declares the two suspending charge simulator calls; each takes a request object and an
 * authorization string, and returns an ApiResult holding either a Throwable or the decoded entity.
 */
package app.cyrerel

import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeCompatibilityEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeEstimateEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeCompatibilityRequest
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeEstimateRequest
import app.result.ApiResult

/**
 * Charge simulator requests: charge compatibility check and charge estimate.
 */
interface CyreRelApi {
  suspend fun checkCompatibility(
    request: GetChargeCompatibilityRequest,
    authorization: String
  ): ApiResult<Throwable, ChargeCompatibilityEntity>

  /**
   * The caller supplies the estimate inputs as a request object and gets either an error or the
   * estimate entity.
   */
  suspend fun estimateCharge(
    request: GetChargeEstimateRequest,
    authorization: String
  ): ApiResult<Throwable, ChargeEstimateEntity>
}
