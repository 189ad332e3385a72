/*
 * Implements SettingsService by forwarding user account, vehicle, password, locale, pass and
 * remote-charge operations to constructor-injected remote clients, with most calls moved onto
 * Dispatchers.IO. Results come back in the clients' wrappers and are reshaped with map, flatMap or
 * mapCatching instead of being unwrapped. getAuthenticatedUser gathers one AuthenticatedUserModel
 * from nearly every client and, besides the core user fetch, lets each part fall back to null or
 * an empty list. Remote charge entities are turned into models by the private toOngoingCharge,
 * which getLiveRemoteCharges uses and getAuthenticatedUser reaches through it. The class holds no
 * mutable state of its own, only the injected clients.
 */
package com.lorravo.multiplatform.mobile.repositories

import app.avatar.AvatarSource
import app.amount.toAmount
import app.model.LoadingError
import app.model.UserPassModel
import app.result.AuthFailure
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenConnector
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenPoolModel
import app.charging.model.TelreFenWaitingStartModel
import app.charging.model.TelreFenWaitingStationModel
import app.mapping.toPass
import app.mapping.toVehicle
import app.model.AuthenticatedUserModel
import app.model.ConnectorType
import app.model.Duration
import app.repository.FeaturesCoroutine
import app.repository.SettingsCoroutine
import app.repository.getProfile
import app.model.UserSubscriptionsModel
import app.result.DateParser
import app.result.map
import app.result.flatMap
import app.subscriptions.Active
import app.util.helpers.toFavoriteFileEntry
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import com.lorravo.multiplatform.api.apis.community.requests.ForgotPasswordRequest
import com.lorravo.multiplatform.api.apis.community.requests.GetAvailableUsernameRequest
import com.lorravo.multiplatform.api.apis.community.requests.UpdatePasswordRequest
import korlibs.time.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
    val chargeBoxes: ChannelService,
    val userTokens: LoginService,
    val vehicles: TimelineService,
    val userDetails: ShowService,
    val passwords: EpisodeService,
    val profiles: StationService,
    val apiClient: UserApi,
    val chargeCache: BookmarkService,
    val userApi: CommunityApiService,
    val passApi: BillyApi,
    val localeApi: ArchiveService,
    val rechargeApi: CommunityBusinessEndpoints,
): SettingsService {

    override suspend fun unblockUser(userId: Long, blockedId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.addVehicle(userId, blockedId, token)
    }

    override suspend fun addVehicle(userId: Long, vehicleId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.addVehicle(vehicleId, userId, token)
    }

    override suspend fun changePassword(existingPassword: String, newPassword: String) = withContext(Dispatchers.IO) {
        // Asks for a password reset mail for the login in existingPassword; newPassword is the token.
        userApi.forgotPassword(ForgotPasswordRequest(existingPassword), newPassword)
    }

    override suspend fun updateProfileDetails(
        username: String,
        email: String,
        firstName: String,
        lastName: String,
        gender: Long?,
        locationState: String,
        countryId: Long?,
        avatar: AvatarSource?,
        website: String,
        contactNumber: String,
        presentation: String,
        userId: Long,
        authorization: String,
    ) = withContext(Dispatchers.IO) {
        // locationState is sent as the city; the birthday (avatar) as a yyyy-MM-dd date.
        UpdateUserRequest(
            username = username,
            email = email,
            firstName = firstName,
            lastName = lastName,
            birthday = avatar?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.value)) },
            city = locationState,
            website = website,
            phone = contactNumber,
            presentation = presentation,
            genderId = gender,
            countryId = countryId,
        ).let { request -> apiClient.updateUser(userId, request, authorization) }
    }

    override suspend fun blockUser(userId: Long, blockedId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.deleteVehicle(blockedId, userId, token)
    }

    override suspend fun setPrivacy(userId: Long, subscribe: Boolean, token: String) = withContext(Dispatchers.IO) {
        apiClient.setUserFlag(userId, subscribe, token)
    }

    override suspend fun getUserStatus(userId: Long, token: String) = withContext(Dispatchers.IO) {
        getProfile(userId, token)
    }

    /**
     * Every call here runs one after another in the same coroutine, and runCatching wraps the
     * whole build. Any exception that escapes therefore comes back as a failed Result instead of
     * propagating to the caller.
     */
    override suspend fun getAuthenticatedUser(userId: Long, imageFormat: ImageFormat, token: String) = withContext(Dispatchers.IO) {
        // The user is built from the account and the other services; the caller picks the favorites' image format.
        runCatching {
            // This fetch is the only one that can stop the build: getOrThrow rethrows its failure,
            // and runCatching catches it.
            val user = apiClient.fetchAuthenticatedUser(userId, token).getOrThrow()
            // A profile that is not an ApiResult.Success becomes null. Presentation and website
            // then stay null and vehicles is empty, while the user is still returned.
            val profile = (apiClient.getUserProfile(userId, token) as? ApiResult.Success)?.value
            // Only the first order is used, to build the pass. If the order call fails, there is
            // simply no first order.
            val orders = passwords.listEpisodeItems(userId, token).getOrElse { emptyList() }
            val subscriptions = localeApi.listArchives(userId, token).getOrElse { emptyList() }
            // gender is the first Duration entry whose value equals genderId, or null. A missing
            // newsletter gives false and a missing hasPassword gives true. A birthday such as
            // "1990-05-01" is parsed with the same yyyy-MM-dd US pattern that updateProfileDetails
            // writes, and its epoch millis are wrapped in AvatarSource. A vehicle is marked as the
            // default when its version id equals user.vehicleVersionId.
            AuthenticatedUserModel(
                id = user.id, email = user.email.orEmpty(), key = user.avatar.orEmpty(), newsletter = user.newsletter ?: false,
                avatarURL = avatarUrl(user.id, user.avatar), city = user.city, presentation = profile?.presentation, country = null,
                gender = Duration.entries.firstOrNull { it.value == user.genderId }, username = user.username,
                firstName = user.firstName, lastName = user.lastName,
                birthday = user.birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)?.time }?.let(::AvatarSource),
                hasPassword = user.hasPassword ?: true, phone = user.phone, website = profile?.website,
                pass = user.pass.toPass(orders.firstOrNull()), features = FeaturesCoroutine(this@APIUsersRepository, user, token)(),
                subscriptions = UserSubscriptionsModel(subscriptions.any { it.status is Active }, subscriptions),
                settingsModel = SettingsCoroutine(this@APIUsersRepository, user)(),
                vehicles = profile?.ownedCars?.map { it.toVehicle(it.version.id == user.vehicleVersionId) } ?: emptyList(),
                favorites = chargeCache.getBookmarks(userId, token).getOrElse { emptyList() }.mapNotNull { it.toFavoriteFileEntry(imageFormat) },
                remoteCharges = getLiveRemoteCharges(userId, token).getOrElse { emptyList() },
                checkinsToBeEvaluated = (chargeBoxes.getCheckinsToBeEvaluated(userId, token) as? ApiResult.Success)?.value ?: emptyList(),
                locale = null, paymentMean = profiles.getStation(token).getOrNull(),
                invoices = userDetails.getInvoices(userId, 0, token).getOrElse { emptyList() }, businessUnitName = null,
            )
        }
    }

    /**
     * Unlike the other methods, this one has no withContext(Dispatchers.IO), so the request is
     * built and sent on the caller's dispatcher.
     */
    override suspend fun updateLocale(id: Long, language: UserLocaleModel, token: String) =
        UserLocaleUpdateRequest(
            language.language,
            language.country,
        ).let { request -> apiClient.updateUserLocale(id, request, token) }

    override suspend fun getLiveRemoteCharges(userId: Long, token: String) = withContext(Dispatchers.IO) {
        // Only the charges still going on are kept.
        userApi.getRemoteCharges(userId, token).map { it.mapNotNull { entity -> entity.toOngoingCharge() } }
    }

    override suspend fun getDisplayName(username: String, token: String) = withContext(Dispatchers.IO) {
        // The available username that the API proposes for this one.
        userApi.getAvailableUsername(GetAvailableUsernameRequest(username), token).map { it.username }
    }

    /**
     * The balance from the pass API is converted with toAmount inside map, so a failed call stays
     * a failure.
     */
    override suspend fun getUserPassBalance(userId: Long, token: String) = withContext(Dispatchers.IO) {
        passApi.getUser(userId, token).map { it.balance.toAmount() }
    }

    override suspend fun getUserPass(userId: Long, token: String) = withContext(Dispatchers.IO) {
        // Only a failed user load fails; a balance that can't be loaded is 0 EUR with a Balance error.
        apiClient.fetchAuthenticatedUser(userId, token).mapCatching { user ->
            val pass = user.pass.toPass(passwords.listEpisodeItems(userId, token).getOrElse { emptyList() }.firstOrNull()) ?: throw AuthFailure
            // This call switches to Dispatchers.IO again on its own. Its failure is kept so the
            // next step can check it, not thrown.
            val balance = getUserPassBalance(userId, token)
            // For example, a failed balance yields AmountModel("EUR", 0f) and the error list
            // [LoadingError.Balance]. A loaded balance yields that amount and an empty list. A
            // missing pass throws AuthFailure inside mapCatching instead.
            UserPassModel(pass, balance.getOrElse { AmountModel("EUR", 0f) }, listOfNotNull(LoadingError.Balance.takeIf { balance.isFailure }))
        }
    }

    override suspend fun deleteUser(userId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.deleteUser(userId, token)
    }

    override suspend fun deleteVehicle(userId: Long, vehicleId: Long, token: String) = withContext(Dispatchers.IO) {
        userApi.deleteVehicle(userId, vehicleId, token)
    }

    override suspend fun deleteDefaultVehicle(userId: Long, token: String) = withContext(Dispatchers.IO) {
        // Only one field is sent, and it carries the literal string "null", not a null value.
        UpdateUserRequest(vehicleVersionId = "null").let { request ->
            apiClient.updateUser(userId, request, token)
        }
    }

    override suspend fun resetPassword(resetToken: String, password: String, verifyPassword: String): ApiResult<Throwable, Unit> =
        withContext(Dispatchers.IO) {
            // The current password, the new one and the token.
            userApi.updatePassword(UpdatePasswordRequest(resetToken, password), verifyPassword)
        }

    /**
     * Unlike most methods here, this one does not switch to Dispatchers.IO. The given Pass becomes
     * the last entry of the returned list.
     */
    override suspend fun getUserRechargeMean(cBxType: Pass, id: Long, token: String): ApiResult<Throwable, List<RechargeModel>> =
        rechargeApi.getChargeBoxes(id, token).map {
            // Only the items of the charge-box response are used from here on.
            it.items
        }.map {
            // Entity types other than "DOMESTIC" and "CONNECTED_CABLE" map to null and are dropped
            // by mapNotNull.
            it.mapNotNull { entity ->
                val type = when (entity.type) {
                    "DOMESTIC" -> LanriLiaType.Station
                    "CONNECTED_CABLE" -> LanriLiaType.Cable
                    else -> null
                }
                // The type decides whether the entity becomes a RechargeModel.
                type?.let(LanriLiaMapper(entity))
            }
        }.flatMap { remote ->
            val passMean: RechargeModel = RechargePassModel(cBxType)
            // Without any charge box, an empty charge box entry stands in its place.
            val means: List<RechargeModel> = remote.ifEmpty<List<RechargeModel>, List<RechargeModel>> { listOf(RechargeEmptyModel(RechargeState.LanriLia)) }
            // For example, [DOMESTIC, "OTHER"] gives [the Station model, the pass model]. [
            // "OTHER" ] leaves no remote entry, so the result is [RechargeEmptyModel(LanriLia),
            // the pass model].
            successMaybe(means + listOf(passMean))
        }

    /**
     * setDefaultVehicle is reached through flatMap on addVehicle's result, so both requests use
     * the same vehicleId and token.
     */
    override suspend fun addSelectedVehicle(vehicleId: Long, userId: Long, token: String) =
        addVehicle(vehicleId, userId, token).flatMap { setDefaultVehicle(vehicleId, userId, token) }

    /**
     * The vehicle id is sent as a string in vehicleVersionId, the same field that
     * deleteDefaultVehicle fills with "null".
     */
    override suspend fun setDefaultVehicle(vehicleId: Long, userId: Long, token: String) = withContext(Dispatchers.IO) {
        apiClient.updateUser(userId, UpdateUserRequest(vehicleVersionId = vehicleId.toString()), token)
    }

    /**
     * The path joins the user id and the avatar name. Id 42 with avatar "a.png" ends in
     * "42/a.png", and a null avatar ends in "default/avatar.png".
     */
    private fun avatarUrl(id: Long, avatar: String?) =
        "https://avatars.example/users/avatar/200x200/" + (avatar?.let { "$id/$it" } ?: "default/avatar.png")

    /**
     * Maps one remote charge entity to an ongoing-charge model, or to null when its status is not
     * among those listed below.
     */
    private fun TelreFenEntity.toOngoingCharge(): TelreFenModel? {
        // A connector exists only when connectorId is set. Its type is the ConnectorType whose
        // slug matches connectorType, and any other slug falls back to ConnectorType.Unknown.
        val connector = connectorId?.let { id -> TelreFenConnector(id, ConnectorType.entries.firstOrNull { it.slug == connectorType } ?: ConnectorType.Unknown) }
        // The address joins the non-null parts with single spaces. For example, number "3", street
        // "Rue Haute", postal code null and city "Arles" give "3 Rue Haute Arles".
        val pool = poolId?.let { id -> TelreFenPoolModel(id, poolName.orEmpty(), listOfNotNull(addressNumber, addressStreetName, addressPostalCode, addressCity).joinToString(" "), isTelreFenAvailable, isFree) }
        // The creation date is parsed once and reused: it is the start date whenever startDate is
        // missing.
        val created = DateParser.parseDate(dateCreated, DateFormat.FORMAT1)
        // Both waiting-station statuses give the same model and differ only in the last flag,
        // which is true for the unknown-state case. For the charging statuses, a missing power
        // becomes 0.0, and the current time in milliseconds is passed as a Double.
        return when (status) {
            "WAITING_STATION" -> TelreFenWaitingStationModel(uid, passId, connector, pool, created, false)
            "REMOTE_CHARGE_START_UNKNOWN_STATE" -> TelreFenWaitingStationModel(uid, passId, connector, pool, created, true)
            "REMOTE_CHARGE_START_ACCEPTED" -> TelreFenWaitingStartModel(uid, passId, connector, pool, created, false)
            "CHARGE_STARTED", "CHARGE_PROCESSING", "REMOTE_CHARGE_STOP_REJECTED" -> TelreFenChargingModel(uid, passId, connector, pool, created,
                power ?: 0.0, startDate?.let { DateParser.parseDate(it, DateFormat.FORMAT1) } ?: created, System.currentTimeMillis().toDouble())
            else -> null
        }
    }
}
