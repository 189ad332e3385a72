/*
 * Declares the suspending calls for community accounts, invoices, orders, vehicles, TelreFen
 * sessions, warning messages and products. Thirteen calls return ApiResult with Throwable as its
 * first type argument. getInvoices, getOrders and getRemoteCharges return Kotlin's Result instead,
 * so callers must handle the two groups differently. Every call except deleteVehicle and
 * getInvoice takes a languageCode.
 */
package community.requests

import com.lorravo.multiplatform.api.apis.community.entities.InvoiceEntity
import com.lorravo.multiplatform.api.apis.community.entities.InvoicesResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.PoolPhotoResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.ProductEntity
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import com.lorravo.multiplatform.api.apis.community.entities.UsernameEntity
import com.lorravo.multiplatform.api.apis.community.entities.WarningMessageEntity
import com.lorravo.multiplatform.api.apis.community.requests.CancelOrderRequest
import com.lorravo.multiplatform.api.apis.community.requests.ForgotPasswordRequest
import com.lorravo.multiplatform.api.apis.community.requests.GetAvailableUsernameRequest
import com.lorravo.multiplatform.api.apis.community.requests.StartTelreFenRequest
import com.lorravo.multiplatform.api.apis.community.requests.UpdatePasswordRequest
import app.result.ApiResult

interface CommunityApiService {

  /**
   * Needs both the user and the vehicle identifier, plus an explicit token in place of a
   * languageCode. Unit on success means no payload comes back.
   */
  suspend fun deleteVehicle(
    userId: Long,
    vehicleId: Long,
    token: String,
  ): ApiResult<Throwable, Unit>

  /**
   * An invoice list is selected by the charger and parking identifiers together. Failures are read
   * through Result, not ApiResult.
   */
  suspend fun getInvoices(
    chargerId: Long,
    parkingId: Long,
    languageCode: String,
  ): Result<InvoicesResponseEntity>

  /**
   * A single invoice is addressed by a String fileId, not a numeric id. It is authorized by the
   * accessToken passed in.
   */
  suspend fun getInvoice(
    fileId: String,
    accessToken: String,
  ): ApiResult<Throwable, InvoiceEntity>

  suspend fun updatePassword(
    updatePasswordRequest: UpdatePasswordRequest,
    languageCode: String,
  ): ApiResult<Throwable, Unit>

  suspend fun forgotPassword(
    forgotPasswordRequest: ForgotPasswordRequest,
    languageCode: String,
  ): ApiResult<Throwable, Unit>

  /**
   * The username check sends its request object and returns a UsernameEntity describing the
   * outcome.
   */
  suspend fun getAvailableUsername(
    availableUsernameRequest: GetAvailableUsernameRequest,
    languageCode: String,
  ): ApiResult<Throwable, UsernameEntity>

  suspend fun getOrders(
    cpoId: Long,
    languageCode: String,
  ): Result<OrderResponseEntity>

  suspend fun deleteUser(
    orderId: Long,
    languageCode: String,
  ): ApiResult<Throwable, Unit>

  /**
   * Returns every TelreFenEntity for one parking identifier, wrapped in Result.
   */
  suspend fun getRemoteCharges(
    parkingId: Long,
    languageCode: String,
  ): Result<List<TelreFenEntity>>

  /**
   * Starting yields the created TelreFenEntity, which the caller needs in order to stop the same
   * session later.
   */
  suspend fun startTelreFen(
    cpoId: Long,
    startTelreFenRequest: StartTelreFenRequest,
    languageCode: String,
  ): ApiResult<Throwable, TelreFenEntity>

  /**
   * The session to stop is named by a String telreFenId, while addVehicle takes a Long one.
   */
  suspend fun stopTelreFen(
    cpoId: Long,
    telreFenId: String,
    languageCode: String,
  ): ApiResult<Throwable, Unit>

  /**
   * The first identifier is named id, not cpoId as in stopTelreFen, even though both are
   * paired with telreFenId.
   */
  suspend fun addVehicle(
    id: Long,
    telreFenId: Long,
    languageCode: String,
  ): ApiResult<Throwable, Unit>


  /**
   * languageCode comes before the request object here, the reverse of startTelreFen, so positional
   * callers must keep this order.
   */
  suspend fun cancelOrder(
    cpoId: Long,
    languageCode: String,
    cancelOrderRequest: CancelOrderRequest,
  ): ApiResult<Throwable, Unit>

  /**
   * getVelnoVo, getWarningMessages and getProduct are each keyed only by cpoId and languageCode.
   */
  suspend fun getVelnoVo(
    cpoId: Long,
    languageCode: String,
  ): ApiResult<Throwable, PoolPhotoResponseEntity>

  suspend fun getWarningMessages(
    cpoId: Long,
    languageCode: String,
  ): ApiResult<Throwable, List<WarningMessageEntity>>

  suspend fun getProduct(
    cpoId: Long,
    languageCode: String,
  ): ApiResult<Throwable, ProductEntity>
}
