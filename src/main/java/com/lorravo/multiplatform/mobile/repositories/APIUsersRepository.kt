package com.lorravo.multiplatform.mobile.repositories

import app.avatar.Avatar
import app.legacy.UserApi
import app.mapping.LanriLiaMapper
import app.model.AmountModel
import app.model.LanriLiaType
import app.model.Pass
import app.model.RechargeEmptyModel
import app.model.RechargeModel
import app.model.RechargePassModel
import app.model.RechargeState
import app.model.UserLocaleModel
import app.model.UserProfileModel
import app.result.ApiResult
import app.result.ImageFormat
import app.result.successMaybe
import app.remote.ArchiveService
import app.remote.ChannelService
import app.remote.EpisodeService
import app.remote.LoginService
import app.remote.SettingsService
import app.remote.ShowService
import app.remote.StationService
import app.remote.TimelineService
import app.bookmarks.BookmarkService
import app.billy.BillyApi
import api.network.StatusCodes
import api.communitybusiness.expense.CommunityBusinessEndpoints
import com.lorravo.multiplatform.api.apis.legacy.requests.UpdateUserRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.UserLocaleUpdateRequest
import community.requests.CommunityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote repository facilitating communication with api.
 * @see [BillyApi].
 */
class APIUsersRepository(
    private val chargeBoxes: ChannelService,
    private val userTokens: LoginService,
    private val vehicles: TimelineService,
    private val userDetails: ShowService,
    private val passwords: EpisodeService,
    private val profiles: StationService,
    private val apiClient: UserApi,
    private val chargeCache: BookmarkService,
    private val userApi: CommunityApiService,
    private val passApi: BillyApi,
    private val localeApi: ArchiveService,
    private val rechargeApi: CommunityBusinessEndpoints,
): SettingsService {

    /**
     * The user ids go to unblockUser in the same order this method receives them.
     */
    override suspend fun unblockUser(userId: Long, blockedId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.unblockUser(userId, blockedId, token)
    }

    override suspend fun addVehicle(userId: Long, vehicleId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.blockUser(vehicleId, userId, token)
    }

    override suspend fun changePassword(existingPassword: String, newPassword: String) = withContext(Dispatchers.IO) {
        // The built request is passed to changePassword, and the function that returns is invoked
        // right away to run the call.
        EpisodeService.newRequest(
            oldPassword = existingPassword,
            newPassword = newPassword,
        ).let(passwords::changePassword)()
    }

    override suspend fun updateProfileDetails(
        email: String,
        firstName: String,
        lastName: String,
        username: String,
        gender: Long?,
        locationState: String,
        countryId: Long?,
        avatar: Avatar,
        birthday: String,
        website: String,
        contactNumber: String,
        userId: Long,
        authorization: String,
    ) = withContext(Dispatchers.IO) {
        // The email and avatar arguments are not put in the request. locationState is sent as
        // postCode, and gender and countryId are narrowed from Long to Int.
        UpdateUserRequest(
            username = username,
            firstName = firstName,
            lastName = lastName,
            birthday = birthday,
            postCode = locationState,
            website = website,
            phone = contactNumber,
            gender = gender?.toInt(),
            countryId = countryId?.toInt(),
        ).let { request -> profiles.updateUserDetails(request, userId, authorization) }
            .successMaybe()
    }

    /**
     * The order of userId and blockedId decides who blocks whom, so keep it as it is.
     */
    override suspend fun blockUser(userId: Long, blockedId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.blockUser(userId, blockedId, token)
    }

    override suspend fun setPrivacy(userId: Long, subscribe: Boolean, token: String) = withContext(Dispatchers.IO) {
        vehicles.addUserNewsletter(userId = userId, subscribe = subscribe, authorization = token).successMaybe()
    }

    override suspend fun getUserStatus(userId: Long, token: String) = withContext(Dispatchers.IO) {
        // The profile is converted with Base64Html images and cast to UserProfileModel, so a
        // conversion of any other type throws ClassCastException instead of returning a failure.
        chargeBoxes.getProfile(userId, token).invoke().map { model ->
            StatusCodes.convert(model.convert(), ImageFormat.Base64Html) as UserProfileModel
        }.successMaybe()
    }

    override suspend fun getAuthenticatedUser(userId: Long, imageFormat: ImageFormat, token: String) = withContext(Dispatchers.IO) {
        // Unlike getUserStatus, the caller picks the image format, and the result is returned
        // without successMaybe.
        userTokens.getAuthenticatedUser(userId, token).invoke().map {
            it.convert(imageFormat)
        }
    }

    /**
     * This call is not wrapped in withContext(Dispatchers.IO), so it runs on the caller's
     * dispatcher.
     */
    override suspend fun updateLocale(id: Long, language: UserLocaleModel, token: String) =
        UserLocaleUpdateRequest(
            language.language,
            language.country,
        ).let { request -> apiClient.updateUserLocale(id, request, token) }

    override suspend fun getLiveRemoteCharges(userId: Long, token: String) = withContext(Dispatchers.IO) {
        chargeCache.listRemoteCharges(userId, token).invoke().map {
            it.map { entity -> entity.convert() }
        }
    }

    override suspend fun getDisplayName(username: String, token: String) = withContext(Dispatchers.IO) {
        // The availability result is replaced by the username that was passed in, so a success
        // carries back the same string that was checked.
        userDetails.checkUsernameAvailability(username).map { username }
    }

    override suspend fun getUserPassBalance(userId: Long, token: String) = withContext(Dispatchers.IO) {
        passApi.getUserPassBalance(userId, token).invoke().map {
            // The cast makes a conversion that is not an AmountModel throw instead of producing a
            // failed result.
            StatusCodes.convert(it, Unit) as AmountModel
        }
    }

    override suspend fun getUserPass(userId: Long, token: String) = withContext(Dispatchers.IO) {
        passApi.getUserPass(userId, token).invoke().map {
            StatusCodes.convert(it, Unit)
        }
    }

    override suspend fun deleteUser(userId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.deleteUser(userId, token)
    }

    /**
     * Every other field is null, so only the badge is sent in the update.
     */
    override suspend fun deleteVehicle(userId: Long, vehicleId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.deleteVehicle(userId, vehicleId, token)
    }

    override suspend fun deleteDefaultVehicle(userId: Long, token: String) = withContext(Dispatchers.IO) {
        // Only one field is sent, and it carries the literal string "null", not a null value.
        UpdateUserRequest(
            postCode = null, gender = null,
            countryId = null, badge = "null",
            firstName = null, lastName = null,
            birthday = null, username = null,
            website = null, phone = null,
        ).let { request ->
            apiClient.updateUser(userId, request, token)
        }
    }

    override suspend fun resetPassword(resetToken: String, password: String, verifyPassword: String): ApiResult<Throwable, Unit> =
        withContext(Dispatchers.IO) {
            passwords.resetPassword(resetToken, password, verifyPassword)
        }

    override suspend fun getUserRechargeMean(cBxType: Pass, id: Long, token: String): ApiResult<Throwable, List<RechargeModel>> =
        rechargeApi.getChargeBoxes(id, token).map {
            // Only the content of the paged response is kept, and any other paging data is
            // discarded here.
            it.content
        }.map {
            // Entries whose type is neither "DOMESTIC" nor "CONNECTED_CABLE" get a null type, and
            // any entity whose conversion yields null is dropped by mapNotNull.
            it.mapNotNull { entity ->
                val type = when (entity.type) {
                    "DOMESTIC" -> LanriLiaType.Station
                    "CONNECTED_CABLE" -> LanriLiaType.Cable
                    else -> null
                }
                // The mapper result and the resolved type go through StatusCodes.convert together,
                // so the type decides whether and how the entity becomes a RechargeModel.
                StatusCodes.convert(LanriLiaMapper(entity), type)
            }
        }.flatMap { remote ->
            val passMean: RechargeModel = StatusCodes.convert({ pass: Pass -> RechargePassModel(pass) }, cBxType)
                ?: RechargeEmptyModel(RechargeState.Pass)
            // Without any charge box, an empty charge box entry stands in its place.
            val means: List<RechargeModel> = remote.ifEmpty { listOf(RechargeEmptyModel(RechargeState.LanriLia)) }
            // The charge box entries always come first and the pass entry is always last, so the
            // list is never empty and holds at least two entries.
            successMaybe(means + listOf(passMean))
        }

}
