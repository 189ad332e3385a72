package app.remote

import app.charging.model.TelreFenModel
import app.model.AmountModel
import app.model.AuthenticatedUserModel
import app.model.Pass
import app.model.RechargeModel
import app.model.UserLocaleModel
import app.model.UserPassModel
import app.model.UserProfileModel
import app.result.ApiResult
import app.result.ImageFormat

/**
 * Some calls return ApiResult and others return the standard Result, so each call site must unwrap
 * the right type.
 */
interface SettingsService {
    suspend fun generateKeystore(keyId: Long, userId: Long, password: String): ApiResult<Throwable, Unit>
    suspend fun unpairKeystore(deviceId: Long, userQuery: Long, id: String): ApiResult<Throwable, Unit>
    suspend fun pairKeystore(id: Long, deviceId: String): ApiResult<Throwable, UserProfileModel>
    suspend fun revokeKeystore(email: String, recipientId: String): ApiResult<Throwable, Unit>
    suspend fun isAccountVerified(id: Long, pushToken: String): ApiResult<Throwable, Unit>
    suspend fun approveUser(email: String, contributorId: String): ApiResult<Throwable, String>
    /**
     * birthDate and number may be null, while every string argument and the avatar are required.
     */
    suspend fun updateProfileDetails(name: String, description: String, format: String, lastName: String, birthDate: Long?, phone: String, number: Long?, avatar: korlibs.time.Date, country: String, city: String, address: String, userId: Long, id: String): ApiResult<Throwable, Unit>
    /**
     * Returns a standard Result, so failures are not delivered as ApiResult.
     */
    suspend fun getAuthenticatedUser(password: Long, googleDriveId: ImageFormat, name: String): Result<AuthenticatedUserModel>
    suspend fun setPrivacy(enabled: Long, value: Boolean, college: String): ApiResult<Throwable, Unit>
    suspend fun listPrivacy(defaultValue: Long, key: String): Result<AmountModel>
    suspend fun unblockUser(query: Long, contactId: Long, id: String): ApiResult<Throwable, Unit>
    suspend fun listNotifications(user: Pass, query: Long, key: String): ApiResult<Throwable, List<RechargeModel>>
    /**
     * Success carries Unit, so only the failure side holds information.
     */
    suspend fun updateLocale(id: Long, locale: UserLocaleModel, request: String): Result<Unit>
    suspend fun getAll(maxResults: Long, id: String): Result<UserPassModel>
    suspend fun unlockUser(id: Long, value: String): Result<List<TelreFenModel>>
    suspend fun listByEmail(id: Long, status: String): ApiResult<Throwable, Unit>
    suspend fun resetPassword(name: String, key: String, mimeType: String): ApiResult<Throwable, Unit>
}
