/*
 * Declares suspending user-account calls: profile and status reads, password and privacy changes,
 * blocking, vehicle selection, locale, pass balance and recharge lookups. Every Unit-returning
 * call uses ApiResult except updateLocale, which returns Result<Unit>. The reads mix ApiResult and
 * Kotlin Result, so callers need both unwrapping styles.
 */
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

interface SettingsService {
    suspend fun addVehicle(keyId: Long, userId: Long, password: String): ApiResult<Throwable, Unit>
    suspend fun blockUser(deviceId: Long, userQuery: Long, id: String): ApiResult<Throwable, Unit>
    suspend fun getUserStatus(id: Long, deviceId: String): ApiResult<Throwable, UserProfileModel>
    suspend fun changePassword(email: String, recipientId: String): ApiResult<Throwable, Unit>
    suspend fun deleteUser(id: Long, pushToken: String): ApiResult<Throwable, Unit>
    suspend fun getDisplayName(email: String, contributorId: String): ApiResult<Throwable, String>
    /**
     * Takes thirteen arguments, nine of them Strings, so positional calls can silently swap
     * fields, and named arguments avoid that. birthDate, number and avatar are the only nullable
     * ones.
     */
    suspend fun updateProfileDetails(name: String, description: String, format: String, lastName: String, birthDate: Long?, phone: String, number: Long?, avatar: app.avatar.AvatarSource?, country: String, city: String, address: String, userId: Long, id: String): ApiResult<Throwable, Unit>
    /**
     * Returns a Kotlin Result, not an ApiResult, and takes an ImageFormat among its arguments.
     */
    suspend fun getAuthenticatedUser(password: Long, googleDriveId: ImageFormat, name: String): Result<AuthenticatedUserModel>
    suspend fun setPrivacy(enabled: Long, value: Boolean, college: String): ApiResult<Throwable, Unit>
    /**
     * This call, getUserPass and getLiveRemoteCharges return a Kotlin Result rather than an
     * ApiResult.
     */
    suspend fun getUserPassBalance(defaultValue: Long, key: String): Result<AmountModel>
    suspend fun unblockUser(query: Long, contactId: Long, id: String): ApiResult<Throwable, Unit>
    /**
     * Takes a Pass plus a Long and a String, and returns a RechargeModel list inside ApiResult.
     */
    suspend fun getUserRechargeMean(user: Pass, query: Long, key: String): ApiResult<Throwable, List<RechargeModel>>
    suspend fun updateLocale(id: Long, locale: UserLocaleModel, request: String): Result<Unit>
    suspend fun getUserPass(maxResults: Long, id: String): Result<UserPassModel>
    suspend fun getLiveRemoteCharges(id: Long, value: String): Result<List<TelreFenModel>>
    suspend fun addSelectedVehicle(vehicleId: Long, userId: Long, token: String): ApiResult<Throwable, Unit>
    suspend fun setDefaultVehicle(vehicleId: Long, userId: Long, token: String): ApiResult<Throwable, Unit>
    /**
     * Unlike the other vehicle calls, this one takes a single id and a status string.
     */
    suspend fun deleteDefaultVehicle(id: Long, status: String): ApiResult<Throwable, Unit>
    /**
     * addSelectedVehicle and setDefaultVehicle take vehicleId then userId, while this call takes
     * userId then vehicleId. All of these are Longs, so the compiler will not flag a swap.
     */
    suspend fun deleteVehicle(userId: Long, vehicleId: Long, token: String): ApiResult<Throwable, Unit>
    suspend fun resetPassword(name: String, key: String, mimeType: String): ApiResult<Throwable, Unit>
}
