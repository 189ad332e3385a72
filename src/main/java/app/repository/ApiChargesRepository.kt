/*
 * Turns remote charging, estimate, compatibility and charge-history responses into app models, and
 * exposes cached pass events through the MediaService interface. Every network method follows the
 * same path: build a request, call one of three injected APIs with the caller's token, and keep a
 * Failure's error unchanged while mapping a Success body into models. The three history methods
 * (fetchPage, fetchTrending, fetchRecent) share one shape: each response item becomes a
 * ChargeGroupModel titled "month year", and each charge in it becomes either a suspicious model or
 * a full details model. The class holds no mutable state of its own, so calls can be made in any
 * order.
 */
package app.repository

import app.charge.ChargeGroupModel
import app.charge.ConnectedCableChargeDetailsModel
import app.charge.ConnectedCableSuspiciousChargeModel
import app.charge.DomesticChargeDetailsModel
import app.charge.DomesticSuspiciousChargeModel
import app.charge.LocationType
import app.charge.PublicChargeDetailsModel
import app.charge.PublicSuspiciousChargeModel
import app.charge.model.ChargeCompatibilityModel
import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ChargeEstimateModel
import app.charge.model.ChargePriceComponents
import app.charge.model.ConnectorCompatibilityModel
import app.cyrerel.CyreRelApi
import app.model.AddressModel
import app.model.LiveConnectorModel
import app.model.LocationModel
import app.model.VehicleVersionModel
import app.model.ConnectorType
import app.remote.MediaService
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenWaitingStationModel
import app.charge.mapping.toWaitingStation
import app.websocket.pass.ChargeCacheStore
import app.mapping.toPriceComponent
import app.mapping.parseStatus
import app.amount.toAmount as toAmountModel
import app.money.toAmount as toChargeAmountModel
import app.resources.PriceComponentLabels
import app.result.ApiResult
import app.result.DateParser
import app.result.map
import app.result.toLocalizedString
import charges.api.ChargesRequests
import community.requests.CommunityApiService

import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeCompatibilityRequest
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeEstimateRequest
import com.lorravo.multiplatform.api.apis.community_charges.requests.GetChargesRequest
import com.lorravo.multiplatform.api.apis.community.requests.StartTelreFenRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import time.Duration.Companion.minutes

/**
 * Each dependency serves separate methods: remoteChargesApi is used for starting and stopping
 * telreFens, communityChargesApi for the charge lists, cyreRelApi for estimates and compatibility,
 * and cacheStore only by observeMedia.
 */
class ApiChargesRepository(
    internal val remoteChargesApi: CommunityApiService,
    private val communityChargesApi: ChargesRequests,
    private val cyreRelApi: CyreRelApi,
    private val cacheStore: ChargeCacheStore,
) : MediaService {

    /**
     * Stops a remote charge and hands back the caller's own telreFen when the call succeeds.
     * The response body is never mapped, so the returned model is not refreshed.
     */
    override suspend fun stopTelreFen(
        telreFenId: Long,
        telreFen: TelreFenModel,
        token: String
    ): ApiResult<Throwable, TelreFenModel> {
        // The remote call is moved to Dispatchers.IO, and only the kind of result it returns is
        // checked.
        return withContext(Dispatchers.IO) {
            val result = remoteChargesApi.stopTelreFen(telreFenId, telreFen.sessionUid, token)
            // A Failure is rebuilt so that its error reaches the caller with this method's success
            // type. On Success the response value is dropped.
            when (result) {
                is ApiResult.Failure ->
                    ApiResult.Failure(result.error)
                is ApiResult.Success ->
                    ApiResult.Success(telreFen)
            }
        }
    }

    /**
     * Asks the remote API to start a telreFen in the given zone for one charge point, EVSE and
     * connector, and returns the resulting waiting-station model.
     */
    override suspend fun reportPlayback(
        zoneId: Long,
        chargePointId: Long,
        evseId: Long,
        connectorType: ConnectorType,
        token: String
    ): ApiResult<Throwable, TelreFenWaitingStationModel> {
        return withContext(Dispatchers.IO) {
            // The connector type goes over the wire as its slug. The success value is converted
            // with toWaitingStation through ApiResult.map.
            remoteChargesApi.startTelreFen(zoneId, StartTelreFenRequest(chargePointId, evseId, connectorType.slug), token).map { it.toWaitingStation() }
        }
    }

    /**
     * Builds an estimate request from the connector, vehicle and battery range, then turns the
     * response into a ChargeEstimateModel with a duration and a priced breakdown.
     */
    override suspend fun estimateCharge(
        chargerId: Long,
        connector: LiveConnectorModel,
        vehicleVersion: VehicleVersionModel,
        battery: ChargeEstimateBatteryModel,
        date: DateTime?,
        token: String
    ): ApiResult<Throwable, ChargeEstimateModel> {
        // A null date leaves startDate null in the request. Otherwise it is formatted with
        // FORMAT1, the same format used below to parse the response dates.
        val dateString = date?.let { startDate ->
            startDate.format(DateFormat.FORMAT1)
        }
        // The pool ID is the chargerId argument, while the connector and EVSE IDs both come from
        // the LiveConnectorModel. The battery bounds are converted to unsigned integers before
        // they are sent.
        val request = GetChargeEstimateRequest(
            connectorID = connector.id,
            evseID = connector.evseId,
            poolID = chargerId,
            vehicleVersionID = vehicleVersion.id,
            startDate = dateString,
            batteryPercents = GetChargeEstimateRequest.BatteryPercents(
                min = battery.min.toUInt(),
                max = battery.max.toUInt(),
            )
        )
        // The estimate call runs in the caller's coroutine context. On Failure its error is passed
        // through unchanged.
        val result = cyreRelApi.estimateCharge(request, token)
        return when (result) {
            is ApiResult.Failure ->
                ApiResult.Failure(result.error)
            is ApiResult.Success ->
                ApiResult.Success(result.value
                    .let { entity ->
                        val startDate = DateParser.parseDate(entity.startDate, *arrayOf(DateFormat.FORMAT1))
                        // Both response dates are parsed only to compute the duration. They are
                        // not stored in the returned model.
                        val endDate = DateParser.parseDate(entity.endDate, *arrayOf(DateFormat.FORMAT1))
                        val amount = entity.amount.toAmountModel()
                        // The duration is the end minus the start in milliseconds. For example, a
                        // start of 10:00 and an end of 11:30 give 5,400,000 ms, which is 90
                        // minutes.
                        val duration = time.Duration((DateTime(endDate) - DateTime(startDate)).milliseconds)
                        val components = entity.components
                        // Each optional component is the first entry whose type string matches
                        // exactly. Any later duplicates are ignored, and a missing type yields
                        // null. Every component is labelled with its localized text and receives
                        // the same overall amount.
                        val sessionCost =
                            components.firstOrNull { it.type == "SESSION" }
                                ?.toPriceComponent(PriceComponentLabels.session.toLocalizedString(), amount)
                        val energyCost =
                            components.firstOrNull { it.type == "ENERGY" }
                                ?.toPriceComponent(PriceComponentLabels.energy.toLocalizedString(), amount)
                        val chargeTime =
                            components.firstOrNull { it.type == "CHARGE_TIME" }
                                ?.toPriceComponent(PriceComponentLabels.chargeTime.toLocalizedString(), amount)
                        val parkingTime =
                            components.firstOrNull { it.type == "PARKING_TIME" }
                                ?.toPriceComponent(PriceComponentLabels.parkingTime.toLocalizedString(), amount)
                        // Unlike the optional components, the margin lookup uses first, so a
                        // response without a MARGIN entry throws NoSuchElementException out of
                        // this method instead of returning a Failure.
                        val flatRate =
                            components.firstOrNull { it.type == "FLAT" }
                                ?.toPriceComponent(PriceComponentLabels.flat.toLocalizedString(), amount)
                        // The margin component is mandatory, the others are optional
                        val commission =
                            components.first { it.type == "MARGIN" }
                                .toPriceComponent(PriceComponentLabels.margin.toLocalizedString(), amount)
                        // The energy is divided by 1000, so 22000 becomes 22. startDate echoes the
                        // caller's date, converted through unixMillis, and does not use the
                        // response's start. The connector, vehicle and battery are also passed
                        // back as given.
                        ChargeEstimateModel(
                            energy = entity.energy.div(1000),
                            amountModel = amount,
                            duration = duration,
                            connector = connector,
                            vehicleVersion = vehicleVersion,
                            battery = battery,
                            startDate = date?.let { time.DateTime(it.unixMillis) },
                            components = ChargePriceComponents(
                                session = sessionCost,
                                energy = energyCost,
                                chargeTime = chargeTime,
                                parkingTime = parkingTime,
                                flat = flatRate,
                                margin = commission,
                            )
                        )
                    }
                )
        }
    }

    /**
     * Loads the public charge history for a member and groups it by period, attaching each pool's
     * position and address to every charge.
     */
    override suspend fun fetchPage(
        pageSize: Int,
        pageNumber: Int,
        memberId: Long,
        token: String,
    ): ApiResult<Throwable, List<ChargeGroupModel>> {
        // The page arguments and member ID go into a GetChargesRequest, which is sent to the
        // public-charges endpoint.
        val result =
            communityChargesApi.getPublicCharges(
                request = GetChargesRequest(
                    offset = pageSize,
                    limit = pageNumber,
                    userId = memberId,
                ),
                token = token,
            )
        // Group titles join the month name with the year taken from the upper 16 bits of the
        // parsed group code. For example, a code of 132644867 shifted right by 16 gives 2024, so
        // the title ends in "2024".
        return when (result) {
            is ApiResult.Failure ->
                ApiResult.Failure(result.error)
            is ApiResult.Success ->
                ApiResult.Success(result.value.items.map { chargesEntity ->
                    val groupTitle =
                        DateParser.parseInt(chargesEntity.date, DateFormat.FORMAT_DATE)
                            .let { groupCode ->
                                val month =
                                    DateParser.monthName(groupCode)
                                // The year is packed in the upper bits of the group code
                                val year = groupCode.shr(16)
                                "$month $year"
                            }
                    // Charges keep the order of the response within each group, and groups keep
                    // the order of the items.
                    val groupCharges = chargesEntity.charges.map { chargeEntity ->
                        val poolEntity = chargeEntity.pool
                        // The start time is parsed with FORMAT1 for both suspicious and regular
                        // charges, so an unparseable start affects both branches.
                        val startDate =
                            time.DateTime(DateParser.parseDate(chargeEntity.start, DateFormat.FORMAT1))
                        // A position is built only when both latitude and longitude are present.
                        // If either one is missing, the position is null.
                        val location =
                            if (poolEntity.latitude != null && poolEntity.longitude != null) {
                                LocationModel(
                                    latitude = poolEntity.latitude!!,
                                    longitude = poolEntity.longitude!!,
                                )
                            } else null
                        // The address is built from the pool fields whether or not the charge is
                        // suspicious. The country is kept by name only.
                        val address = AddressModel(
                            zip = poolEntity.zip,
                            city = poolEntity.city,
                            streetName = poolEntity.street,
                            number = poolEntity.number,
                            countryName = poolEntity.country?.name,
                            floor = poolEntity.floor,
                        )
                        // Suspicious charges carry only the start, pass, pool name, icon, position
                        // and address. The end, duration, energy and price are neither read nor
                        // parsed for them.
                        if (chargeEntity.isSuspicious)
                            // In the regular branch below, the duration is read as minutes, so 90
                            // becomes 90 minutes, and the power is divided by 1000.0, so 7400
                            // becomes 7.4.
                            PublicSuspiciousChargeModel(
                                start = startDate,
                                passSerial = chargeEntity.pass,
                                locationName = poolEntity.name,
                                poolIconURL = poolEntity.iconUrl,
                                position = location,
                                address = address,
                            )
                        else
                            PublicChargeDetailsModel(
                                uid = chargeEntity.id,
                                userId = chargeEntity.userId,
                                start = startDate,
                                end = time.DateTime(DateParser.parseDate(
                                    chargeEntity.end,
                                    DateFormat.FORMAT1
                                )),
                                duration = chargeEntity.duration.minutes,
                                energy = chargeEntity.power.div(1000.0),
                                amount = chargeEntity.price.toChargeAmountModel(),
                                passSerial = chargeEntity.pass,
                                locationName = poolEntity.name,
                                timezone = chargeEntity.timezone,
                                poolIconURL = poolEntity.iconUrl,
                                position = location,
                                address = address,
                            )
                    }
                    // One group is produced per response item, even when its charges list is
                    // empty.
                    ChargeGroupModel(
                        title = groupTitle,
                        charges = groupCharges,
                    )
                })
        }
    }

    /**
     * Checks whether a vehicle version is compatible with a lanrilia. The lanrilia is identified
     * by the mediaId.
     */
    override suspend fun getChargeCompatibility(
        mediaId: Long,
        vehicle: VehicleVersionModel,
        token: String
    ): ApiResult<Throwable, ChargeCompatibilityModel> {
        // The mediaId is sent as the pool ID.
        val request = GetChargeCompatibilityRequest(
            poolID = mediaId,
            vehicleVersionID = vehicle.id,
        )
        // The token is passed as the dynamic authorization token of the compatibility check.
        val result = cyreRelApi.checkCompatibility(
            request = request,
            dynamicAuthorizationToken = token,
        )
        return when (result) {
            is ApiResult.Failure ->
                ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                // On Success the entity's nullable fields are replaced with defaults before the
                // model is built.
                val entity = result.value
                // A missing vehicle-compatibility flag counts as not compatible.
                val isCompatible = entity.isVehicleCompatible ?: false
                // Each connector entry is copied field by field. A null list becomes an empty
                // list, so callers never receive null.
                val compatibleConnectors =
                    entity
                        .connectorCompatibility
                        ?.map {
                            ConnectorCompatibilityModel(
                                connectorID = it.connectorID,
                                evseID = it.evseID,
                                isVehicleCompatible = it.isVehicleCompatible,
                                hasPriceDuration = it.hasPriceDuration,
                                isPriceComputable = it.isPriceComputable,
                            )
                        }
                        .orEmpty()
                // The overall flag and the per-connector list are returned as independent values,
                // and neither is derived from the other.
                ApiResult.Success(
                    ChargeCompatibilityModel(
                        isVehicleCompatible = isCompatible,
                        connectorCompatibility = compatibleConnectors,
                    )
                )
            }
        }
    }

    /**
     * Returns the member-charges response as the API gives it, with no mapping step in this class.
     */
    override suspend fun fetchRelated(
        pageSize: Int,
        pageNumber: Int,
        memberId: Long,
        token: String
    ): ApiResult<Throwable, List<ChargeGroupModel>> {
        // The call runs on Dispatchers.IO. Whatever result the API produces, Failure or Success,
        // is returned directly.
        return withContext(Dispatchers.IO) {
            communityChargesApi.getMemberCharges(
                userId = memberId,
                offset = pageSize,
                limit = pageNumber,
                accessToken = token,
            )
        }
    }

    /**
     * Works like fetchPage, but reads domestic charges. Here the pool is the lanrilia name, and
     * the timezone and refund status are added.
     */
    override suspend fun fetchTrending(
        pageSize: Int,
        pageNumber: Int,
        memberId: Long,
        token: String,
    ): ApiResult<Throwable, List<ChargeGroupModel>> {
        // This uses the same request shape as fetchPage but calls the domestic-charges endpoint.
        val result =
            communityChargesApi.getDomesticCharges(
                request = GetChargesRequest(
                    offset = pageSize,
                    limit = pageNumber,
                    userId = memberId,
                ),
                token = token,
            )
        // The Failure, group-title and ordering rules are the same as in fetchPage, including
        // taking the year from groupCode shifted right by 16.
        return when (result) {
            is ApiResult.Failure ->
                ApiResult.Failure(result.error)
            is ApiResult.Success ->
                ApiResult.Success(result.value.items.map { chargesEntity ->
                    val groupTitle =
                        DateParser.parseInt(chargesEntity.date, DateFormat.FORMAT_DATE)
                            .let { groupCode ->
                                val month =
                                    DateParser.monthName(groupCode)
                                // The year is packed in the upper bits of the group code
                                val year = groupCode.shr(16)
                                "$month $year"
                            }
                    // Domestic charges have no pool object, so no position, address or icon is
                    // produced. The location name comes straight from the charge's lanriliaName.
                    val groupCharges = chargesEntity.charges.map { chargeEntity ->
                        val startDate =
                            time.DateTime(DateParser.parseDate(chargeEntity.start, DateFormat.FORMAT1))
                        // Suspicious domestic charges keep only the start, pass and location name.
                        // Regular ones also parse the end, convert the duration and energy, and
                        // parse the refund status with parseStatus.
                        if (chargeEntity.isSuspicious)
                            DomesticSuspiciousChargeModel(
                                start = startDate,
                                passSerial = chargeEntity.pass,
                                locationName = chargeEntity.lanriliaName,
                            )
                        else
                            DomesticChargeDetailsModel(
                                uid = chargeEntity.id,
                                userId = chargeEntity.userId,
                                start = startDate,
                                end = time.DateTime(DateParser.parseDate(
                                    chargeEntity.end,
                                    DateFormat.FORMAT1
                                )),
                                duration = chargeEntity.duration.minutes,
                                energy = chargeEntity.power.div(1000.0),
                                amount = chargeEntity.price.toChargeAmountModel(),
                                passSerial = chargeEntity.pass,
                                locationName = chargeEntity.lanriliaName,
                                timezone = chargeEntity.timezone,
                                refundStatus = chargeEntity.refundStatus.parseStatus(),
                            )
                    }
                    ChargeGroupModel(
                        title = groupTitle,
                        charges = groupCharges,
                    )
                })
        }
    }

    /**
     * Loads the connected-cable charge history. The mapping is like fetchTrending, and each charge
     * is also given a location type.
     */
    override suspend fun fetchRecent(
        pageSize: Int,
        pageNumber: Int,
        memberId: Long,
        token: String
    ): ApiResult<Throwable, List<ChargeGroupModel>> {
        // The request is the same as in the other history methods, sent to the connected-cable
        // endpoint.
        val result =
            communityChargesApi.getConnectedCableCharges(
                request = GetChargesRequest(
                    offset = pageSize,
                    limit = pageNumber,
                    userId = memberId,
                ),
                token = token,
            )
        // Failures pass through unchanged. Group titles and ordering follow the same rules as
        // fetchPage.
        return when (result) {
            is ApiResult.Failure ->
                ApiResult.Failure(result.error)
            is ApiResult.Success ->
                ApiResult.Success(result.value.items.map { chargesEntity ->
                    val groupTitle =
                        DateParser.parseInt(chargesEntity.date, DateFormat.FORMAT_DATE)
                            .let { groupCode ->
                                val month =
                                    DateParser.monthName(groupCode)
                                // The year is packed in the upper bits of the group code
                                val year = groupCode.shr(16)
                                "$month $year"
                            }
                    // atDomicile is a nullable flag, and all three of its states are handled
                    // below.
                    val groupCharges = chargesEntity.charges.map { chargeEntity ->
                        val selfCharge = chargeEntity.atDomicile
                        // The start is parsed with FORMAT1, just as in the other history methods.
                        val startDate =
                            time.DateTime(DateParser.parseDate(chargeEntity.start, DateFormat.FORMAT1))
                        // The pool label joins the zone and lanrilia names with " - ". The same
                        // label is used for suspicious and regular charges.
                        val poolName = "${chargeEntity.zoneName} - ${chargeEntity.lanriliaName}"
                        // The when covers all three values of the nullable Boolean: true gives
                        // HOME, false gives AWAY, and a missing flag gives UNKNOWN.
                        val chargeLocation = when (selfCharge) {
                            true -> LocationType.HOME
                            false -> LocationType.AWAY
                            null -> LocationType.UNKNOWN
                        }
                        // The suspicious branch skips coordinates, the end time, energy and refund
                        // status, but keeps the location type and the joined pool label.
                        if (chargeEntity.isSuspicious)
                            ConnectedCableSuspiciousChargeModel(
                                start = startDate,
                                passSerial = chargeEntity.pass,
                                locationName = poolName,
                                locationType = chargeLocation,
                            )
                        else {
                            // Coordinates come from the charge itself, not from a pool. Both must
                            // be present, or the position is null.
                            val location =
                                if (chargeEntity.latitude != null && chargeEntity.longitude != null) {
                                    LocationModel(
                                        latitude = chargeEntity.latitude!!,
                                        longitude = chargeEntity.longitude!!,
                                    )
                                } else null
                            // The duration is in minutes and the energy is power divided by
                            // 1000.0, as in fetchPage. The refund status is parsed the same way as
                            // for domestic charges.
                            ConnectedCableChargeDetailsModel(
                                uid = chargeEntity.id,
                                userId = chargeEntity.userId,
                                start = startDate,
                                end = time.DateTime(DateParser.parseDate(
                                    chargeEntity.end,
                                    DateFormat.FORMAT1
                                )),
                                duration = chargeEntity.duration.minutes,
                                energy = chargeEntity.power.div(1000.0),
                                amount = chargeEntity.price.toChargeAmountModel(),
                                passSerial = chargeEntity.pass,
                                locationName = poolName,
                                timezone = chargeEntity.timezone,
                                locationType = chargeLocation,
                                position = location,
                                refundStatus = chargeEntity.refundStatus.parseStatus(),
                            )
                        }
                    }
                    ChargeGroupModel(
                        title = groupTitle,
                        charges = groupCharges,
                    )
                })
        }
    }

    /**
     * Reads from the local cacheStore rather than the network, so it takes no token and is not a
     * suspend function.
     */
    override fun observeMedia(mediaId: Long): PassEventFlow {
        // The pass events for this mediaId from the cache store become the upstream of the
        // returned PassEventFlow.
        return PassEventFlow(
            upstream = cacheStore.getPassEvents(mediaId),
        )
    }
}
