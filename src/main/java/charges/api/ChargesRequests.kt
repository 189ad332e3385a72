/*
 * Declares the suspending calls that fetch a user's charges in four kinds: private, domestic,
 * connected-cable and public. Each call takes the same GetChargesRequest and token, and returns an
 * ApiResult typed with Throwable and a response list of UserChargesEntity.
 */
package charges.api

import com.lorravo.multiplatform.api.apis.community_charges.entities.UserChargesEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserConnectedCableChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserDomesticChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserPrivateChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserPublicChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.requests.GetChargesRequest
import com.lorravo.multiplatform.api.entities.ResponseListEntity
import app.result.ApiResult

/**
 * The four signatures differ only in the charge-detail type inside UserChargesEntity, so a caller
 * picks the method by the detail type the response must be decoded into.
 */
interface ChargesRequests {
    suspend fun getPrivateCharges(request: GetChargesRequest, token: String): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>>>
    suspend fun getDomesticCharges(request: GetChargesRequest, token: String): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserDomesticChargeDetailsEntity>>>
    suspend fun getConnectedCableCharges(request: GetChargesRequest, token: String): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>>>
    suspend fun getPublicCharges(request: GetChargesRequest, token: String): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserPublicChargeDetailsEntity>>>
}
