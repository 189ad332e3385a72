/*
 * Translates between the app's pool and contribution models and the remote API entities, and
 * implements DownloadService on top of four injected API clients. It holds no state of its own
 * beyond those clients. enqueueDownload turns a ContributionModel into a ContributionRequestEntity
 * and submits it. getDownloadState reads a pool back into a ContributionModel using the same
 * weekday numbers and parking restriction ids, so schedule and parking ids survive a round trip.
 * getNearestPools and listDownloads derive their request filters from the filter state with
 * identical rules, and listDownloads also covers an optional polyline route with merged boxes.
 * getStateDownloadUrl and getDownloadInfo accept only published pools and delegate model building
 * to AsModelWithDetailsContinuation.
 */
package app.repository

import android.util.Patterns
import app.result.Distance2
import community.requests.CommunityApiService
import app.converters.connectorTypeFromId
import app.converters.trueOrNull
import app.pool2.decodePolyline
import app.data.ownerTypeFromId
import app.format.formatDecimals
import app.legacy.UserApi
import app.calvevel.CalvevelPoolsApi
import app.mapping.toConnector
import app.mapping.toLatLng as toSchedule
import app.model.AccessType
import app.model.AuthenticationMethod
import app.model.AvailabilityStatus
import app.model.Chapter
import app.model.ChargerModel
import app.model.ConnectorType
import app.model.ContributionConnectorModel
import app.model.ContributionModel
import app.model.ContributionStationModel
import app.model.CurrentType
import app.model.FiltersState
import app.model.LocationModel
import app.model.LocationType
import app.model.NetworkModel
import app.model.OwnerType
import app.model.PagedList
import app.model.PaginationModel
import app.model.PlannerFiltersModel
import app.model.PoolDetailsModel
import app.model.PoolOwnerModel
import app.model.ReservationOption
import app.model.RouteLocation
import app.model.Schedule
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.model.StationManufacturerModel
import app.model.StationModel2
import app.model.AccessLevel
import app.photos.toPhoto
import app.points.toRouteLocation
import pools.api.PoolDetailsApi
import app.remote.DownloadService
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Distance
import app.result.ImageFormat
import app.result.errorMaybe as asFailure
import app.result.successMaybe as asSuccess
import app.result.toLocalizedString
import app.route4.RouteHelpers
import app.drawing.nullIfEmpty
import com.lorravo.multiplatform.mobile.repositories.toCountryModel
import com.lorravo.multiplatform.mobile.repositories.toOwnerCountryModel
import app.topics.BoundingBoxFactory
import app.topics.BoxOverlapCheck
import app.util.helpers.nullIfBlank
import app.util.compose.pickWarningMessage
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionConnectorAndroidEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionConnectorEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionOwnerContentAndroidEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionOwnerContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionOwnerEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionRequestEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionStationAndroidEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionStationEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ScheduleEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.StationParkingEntity
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetMapPoolsRequest
import com.lorravo.multiplatform.api.apis.calvevel.requests.GetNearestPoolsRequest
import time.Utf8Charset
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import korlibs.time.DateTime
import korlibs.time.DayOfWeek
import korlibs.time.DateFormat

/**
 * Maps app models to and from the legacy, calvevel and pool-details API entities. Calls that map
 * large responses switch to Dispatchers.Default, and the contribution calls to Dispatchers.IO.
 */
class APIPoolsRepository(
    private val calvevelApi: CalvevelPoolsApi,
    private val poolDetailsApi: PoolDetailsApi,
    internal val poolInfoApi: CommunityApiService,
    private val contributionApi: UserApi,
) : DownloadService {

    /**
     * Submits a contribution and returns the id from the submission response. Existing schedule,
     * parking and owner ids are copied from the model so the server can match them to its records,
     * and any missing id is sent as null. After a successful submit, the groups in groupIds are
     * assigned one by one.
     */
    override suspend fun enqueueDownload(
        item: ContributionModel,
        groupIds: List<Long>,
        userId: Long,
        deviceId: String,
    ): ApiResult<Throwable, Long> = withContext(Dispatchers.IO) {
        val accessId = item.access.id
        val networkId = item.network?.id
        val locationTypeId = item.locationType?.id
        val lat = item.location.latitude
        val lng = item.location.longitude
        val countryId = item.country?.id
        val reservationId = item.reservationOption?.id
        // Schedule ids are matched by their position across all days, not per day
        var scheduleIndex = -1
        // Flattens the week into one list of ScheduleEntity. The counter runs across every day, so
        // the n-th slot overall takes scheduleIds[n], or null when the list is shorter. For
        // example, with three ids, a fourth slot is sent with a null id.
        val schedulesMap = item.schedules.byDay().flatMap { (day, schedules) ->
            schedules.map { schedule ->
                scheduleIndex++
                val scheduleId = item.scheduleIds.getOrNull(scheduleIndex)
                // Weekday numbers run Tuesday=2 through Saturday=6 and Sunday=7, and every other
                // day, Monday included, becomes 1. getDownloadState reads the same numbers back
                // through day % 7, which turns 7 into Sunday.
                val dayId = when (day) {
                    DayOfWeek.Sunday -> 7
                    DayOfWeek.Tuesday -> 2
                    DayOfWeek.Wednesday -> 3
                    DayOfWeek.Thursday -> 4
                    DayOfWeek.Friday -> 5
                    DayOfWeek.Saturday -> 6
                    else -> 1
                }
                // Opening and closing times are formatted as strings with the shared timeParser
                // before they go into the entity.
                val timeFormat = Utf8Charset.timeParser
                val opening = with(timeFormat) { schedule.openingTime.format() }
                val closing = with(timeFormat) { schedule.closingTime.format() }
                ScheduleEntity(scheduleId, dayId, opening, closing)
            }
        }
        // Each station expands its parking counts into one StationParkingEntity per slot. Slot i
        // reuses the i-th known id, or null when there is none. For example, carParking=3 with
        // carParkingIDs=[10,11] gives ids 10, 11 and null, all with restriction 1.
        val stationsList = item.stations.map {
            val carParkings = (0 until it.carParking).map { index -> StationParkingEntity(it.carParkingIDs.getOrNull(index), 1L) }
                .toMutableList()
            // Restriction 5 marks motorcycle slots and 1 marks car slots.
            // getVelleVikContribution reads them back with the same two ids.
            val motorcycleParkings = (0 until it.motorcycleParking).map { index -> StationParkingEntity(it.motorcycleParkingIDs.getOrNull(index), 5L) }
            // Motorcycle slots are listed before car slots in the combined parking list.
            val parkings = motorcycleParkings + carParkings
            val model = it.model?.let { m -> IdNameEntity(m.id, m.name) }
            val manufacturer = it.manufacturer?.let { m -> IdNameEntity(m.id, m.name) }
            // Model, manufacturer and authentication methods are sent twice: as plain ids at the
            // top level and as wrapped id entities inside the android part.
            ContributionStationEntity(
                stationID = it.stationId,
                modelID = it.model?.id,
                manufacturerID = it.manufacturer?.id,
                isFree = it.isFree,
                needAuthentication = it.needAuthentication,
                authenticationMethodsIds = it.authenticationMethods.map { x -> x.id },
                parkings = parkings,
                connectors = it.connectors.map { connector ->
                    ContributionConnectorEntity(
                        connectorId = connector.id,
                        usable = connector.isUsable,
                        ratedPowerLevel = connector.power,
                        ratedVoltage = connector.voltage,
                        ratedIntensity = connector.intensity,
                        android = ContributionConnectorAndroidEntity(IdEntity(connector.type.id), connector.current?.let { c -> IdEntity(c.id) }))
                },
                android = ContributionStationAndroidEntity(model, manufacturer, it.authenticationMethods.map { m -> IdEntity(m.id) }))
        }
        // The owner record carries the existing owner id from the model, plus the submitting
        // user's id, so the server can tell an edit from a new owner.
        val ownerPart = ContributionOwnerEntity(
            type = item.owner.type.id,
            content = ContributionOwnerContentEntity(
                id = item.ownerId,
                userId = userId,
                name = item.owner.name,
                primaryPhone = item.owner.phone,
                primaryPhoneCountryId = item.owner.phoneCountry?.id,
                email = item.owner.email,
                website = item.owner.website,
                android = ContributionOwnerContentAndroidEntity(null)))

        // deviceId is passed as the locale of the request. Both the contribution and its group
        // assignments use it.
        return@withContext when (val res = contributionApi.submitContribution(
            request = ContributionRequestEntity(requestId = item.poolId,
                name = item.name,
                velleVikAccessId = accessId,
                networkId = networkId,
                locationTypeId = locationTypeId,
                latitude = lat,
                longitude = lng,
                number = item.number,
                streetName = item.streetName,
                postalCode = item.postalCode,
                city = item.city,
                i18nCountryId = countryId,
                isAlwaysOpen = item.isAlwaysOpen,
                isParkingFree = item.isParkingFree,
                usesSustainableEnergy = item.isGreen,
                reservationOptionId = reservationId,
                description = item.description,
                schedules = schedulesMap,
                stations = stationsList,
                owner = ownerPart,
                photos = item.photos),
            locale = deviceId)) {
            is ApiResult.Failure -> ApiResult.Failure(res.error)
            is ApiResult.Success -> {
                // The loop calls assignUserToGroup for each group id, passing the id returned by
                // the submission as userId. The results of these calls are not inspected, so the
                // method still returns success if an assignment fails. With an empty groupIds
                // list, no assignment is made.
                res.value.id.let {
                    groupIds.forEach { groupId ->
                        contributionApi.assignUserToGroup(userId = it,
                            groupId = groupId,
                            locale = deviceId)
                    }
                }
                // The value returned to the caller is the id from the submission response.
                return@withContext res.value.id.asSuccess()
            }
        }
    }

    /**
     * Loads pool details by string id. Only a pool whose state equals exactly "PUBLISHED" is
     * turned into a PoolDetailsModel. Any other state throws AuthFailure instead of returning a
     * Failure, so callers must catch it. API failures, by contrast, come back as
     * ApiResult.Failure.
     */
    override suspend fun getStateDownloadUrl(
        id: String,
        countryCode: String,
    ): ApiResult<Throwable, PoolDetailsModel> =
        withContext(Dispatchers.Default) {
            when (val res = poolDetailsApi.getDetails(id, countryCode)) {
                is ApiResult.Failure -> ApiResult.Failure(res.error)
                is ApiResult.Success -> {
                    // The comparison is case-sensitive, so a state such as "published" is
                    // rejected.
                    if (res.value.state == "PUBLISHED")
                        ApiResult.Success(withContext(Dispatchers.Default) {
                            AsModelWithDetailsContinuation(this@APIPoolsRepository, res.value, countryCode).build()
                        })
                    else throw AuthFailure
                }
            }
        }

    /**
     * Reads the latest version of a pool and fills a ContributionModel ready for editing. Missing
     * optional lists become empty, missing flags become false, and missing enums fall back to
     * Unknown or Public. Existing photos go to photosExisting, while photos, photos_new and
     * photosDeleted start empty.
     */
    override suspend fun getDownloadState(
        poolId: Long,
        deviceId: String,
    ): ApiResult<Throwable, ContributionModel> = withContext(Dispatchers.IO) {
        when (val res = contributionApi.getLatestPoolDetail(poolId, deviceId)) {
            is ApiResult.Failure -> ApiResult.Failure(res.error)
            is ApiResult.Success -> {
                with(res.value) {
                    // The main photo always comes first
                    val mainPhoto = primaryPhoto
                    // The main photo is filtered out of the list by id before it is reinserted at
                    // index 0, so it never appears twice. When there is no main photo, the list
                    // keeps the server order.
                    val photoList = photos?.items?.map { it.toPhoto() }
                        ?.filterNot { mainPhoto != null && it.id == mainPhoto.id }
                        ?.toMutableList() ?: mutableListOf()
                    if (mainPhoto != null) photoList.add(0, mainPhoto.toPhoto())
                    // The description is taken from the first description entry whose type id is
                    // 1, and a blank text becomes null.
                    ApiResult.Success(ContributionModel(
                        poolId = id,
                        name = name,
                        location = LocationModel(lat, lng),
                        number = number,
                        streetName = streetName,
                        postalCode = zip,
                        city = city,
                        isAlwaysOpen = isAlwaysOpen ?: false,
                        isParkingFree = isParkingFree,
                        isGreen = usesSustainableEnergy ?: false,
                        description = descriptions?.items?.firstOrNull { it.type.id == 1L }?.description?.nullIfBlank(),
                        scheduleIds = schedules?.items?.mapNotNull { it.id } ?: emptyList(),
                        schedules = schedules?.items?.let { scheduleItems ->
                            fun list(day: DayOfWeek) =
                                scheduleItems.filter { DayOfWeek[it.day % 7] == day }.mapNotNull { it.toSchedule() }

                            // Each weekday list keeps the server entries whose day maps to that
                            // weekday through DayOfWeek[day % 7], with 0 meaning Sunday. For
                            // example, day 7 gives index 0 and lands in the Sunday list, while day
                            // 1 lands in Monday. Entries that toSchedule cannot convert are
                            // dropped.
                            Schedule(list(DayOfWeek.Monday),
                                list(DayOfWeek.Tuesday),
                                list(DayOfWeek.Wednesday),
                                list(DayOfWeek.Thursday),
                                list(DayOfWeek.Friday),
                                list(DayOfWeek.Saturday),
                                list(DayOfWeek.Sunday))
                        } ?: Schedule(),
                        stations = stations?.items?.map { station ->
                            val carParkingIDs = station.parking?.items?.filter { it.restriction?.id == 1L }?.map { it.id } ?: emptyList()
                            // Parking counts and ids are rebuilt from the restriction ids that
                            // enqueueDownload writes: 1 for car and 5 for motorcycle. Slots with
                            // any other restriction are not counted at all.
                            val motorcycleParkingIDs = station.parking?.items?.filter { it.restriction?.id == 5L }?.map { it.id } ?: emptyList()
                            // needAuthentication is true only when the station lists at least one
                            // authentication method. Method ids with no matching
                            // AuthenticationMethod entry are dropped.
                            ContributionStationModel(
                                stationId = station.id,
                                model = station.model?.let { StationModel2(id = it.id,
                                    name = it.name) },
                                manufacturer =
                                station.manufacturer?.let { StationManufacturerModel(id = it.id,
                                    name = it.name) },
                                isFree = station.isFree ?: false,
                                needAuthentication =
                                station.authenticationMethods?.items?.isNotEmpty() == true,
                                authenticationMethods =
                                station.authenticationMethods?.items?.mapNotNull { method ->
                                    AuthenticationMethod.entries.find { it.id == method.id }
                                } ?: emptyList(),
                                carParking = carParkingIDs.size,
                                carParkingIDs = carParkingIDs,
                                motorcycleParking = motorcycleParkingIDs.size,
                                motorcycleParkingIDs = motorcycleParkingIDs,
                                connectors =
                                station.evses?.items?.map { it.connectors?.items ?: emptyList() }
                                    ?.flatten()?.mapNotNull { socket ->
                                        if (socket.name.isNullOrEmpty().not()) return@mapNotNull null
                                        // The socket state is matched to an AvailabilityStatus by
                                        // key, ignoring case. When nothing matches, the status is
                                        // null.
                                        val status =
                                            socket.state.let { state ->
                                                AvailabilityStatus.entries.find {
                                                    it.key.equals(state.name, ignoreCase = true)
                                                }
                                            }
                                        // A connector counts as usable unless its status is
                                        // exactly OutOfOrder, so an unmatched or null status still
                                        // counts as usable. A missing power becomes 3, and an
                                        // unknown current id becomes CurrentType.Unknown. A
                                        // missing current stays null.
                                        return@mapNotNull ContributionConnectorModel(id = socket.id,
                                            type = socket.type?.let { connectorTypeFromId(it.id) }
                                                ?: ConnectorType.Unknown,
                                            isUsable = status != AvailabilityStatus.OutOfOrder,
                                            power = socket.power ?: 3F,
                                            voltage = socket.voltage,
                                            intensity = socket.intensity,
                                            current = socket.currentType?.let { c ->
                                                CurrentType.entries.find { it.id == c.id } ?: CurrentType.Unknown
                                            })
                                    } ?: emptyList(),
                            )
                        } ?: emptyList(),
                        ownerId = owner?.id,
                        owner = owner?.let { o ->
                            PoolOwnerModel(type = o.type?.let { ownerTypeFromId(it.id) } ?: OwnerType.Unknown,
                                name = o.name?.nullIfBlank(),
                                email = o.email?.nullIfBlank(),
                                website = o.website?.nullIfBlank()?.takeIf { Patterns.WEB_URL.matcher(it).matches() },
                                phone = o.phone?.nullIfBlank(),
                                phoneCountry = o.phoneCountry?.toOwnerCountryModel())
                        } ?: PoolOwnerModel(type = ownerType?.let { ownerTypeFromId(it.id) } ?: OwnerType.Unknown,
                            name = owner?.name,
                            email = owner?.email,
                            website = owner?.website,
                            phone = owner?.phone,
                            phoneCountry = owner?.phoneCountry?.toOwnerCountryModel()),
                        photos = emptyList(),
                        slug = slug,
                        access = access?.id?.let { id -> AccessLevel.entries.find { it.id == id } ?: AccessLevel.Public }
                            ?: AccessLevel.Public,
                        network = network?.let { NetworkModel(id = it.id,
                            name = it.name) },
                        locationType = AccessType.entries.find { it.id == locationType.id },
                        country = country?.toCountryModel(),
                        reservationOption =
                        reservationOption?.id?.let { i -> ReservationOption.entries.find { f -> f.id == i } },
                        photosExisting = photoList,
                        photos_new = emptyList(),
                        photosDeleted = emptyList(),
                        date = DateTime.fromUnixMillis(System.currentTimeMillis()).local,
                        jobs = mutableListOf<String>(),
                        isPassCompatible = isChargemap ?: false))
                }
            }
        }
    }

    /**
     * Fetches the warning messages for a pool and returns the one chosen by pickWarningMessage.
     * When none is chosen, AuthFailure is returned as a Failure rather than thrown, unlike the
     * details calls.
     */
    override suspend fun getDownloadPath(
        poolId: Long,
        deviceId: String,
    ): ApiResult<Throwable, String> = when (val res = poolInfoApi.getWarningMessages(poolId,
        deviceId)) {
        is ApiResult.Failure -> ApiResult.Failure(res.error)
        is ApiResult.Success -> res.value.pickWarningMessage()?.asSuccess()
            ?: AuthFailure.asFailure()
    }

    /**
     * Searches for pools around a point, one page at a time. Only the results that toRouteLocation
     * converts into a Chapter are kept, so a page can hold fewer than limit items. The returned
     * cursor describes the next page, if there is one.
     */
    override suspend fun getNearestPools(
        location: LocationModel,
        filters: SearchFiltersModel,
        offset: Int,
        limit: Int,
        fileExtension: ImageFormat,
        deviceId: String,
    ): ApiResult<Throwable, PagedList<Chapter>> = withContext(Dispatchers.Default) {
        // A minimum power or rating of zero or less is sent as null rather than as a bound.
        val power = if (filters.minimumPower > 0) filters.minimumPower else null
        val stars = if (filters.minimumRating > 0) filters.minimumRating else null
        // An empty connector or amenity list is sent as null.
        val sockets = filters.connectors.nullIfEmpty()
        val services = FiltersState.SearchFiltersDefaults.defaultIds(filters).filterNotNull().nullIfEmpty()
        val serviceTypes = filters.amenities.nullIfEmpty()
        // The included and excluded network lists are sent only while their toggles are enabled,
        // even when the lists hold values.
        val operators = if (filters.isNetworkIncludedEnabled) filters.includedNetworks.nullIfEmpty() else null
        val excludedOperators = if (filters.isFilterNetworkExcludedEnabled) filters.excludedNetworks.nullIfEmpty() else null

        return@withContext when (val res = calvevelApi.getNearestPools(
            request = GetNearestPoolsRequest(location.latitude,
                location.longitude,
                offset,
                limit,
                power,
                stars,
                sockets,
                services,
                serviceTypes,
                operators,
                excludedOperators,
                filters.isFilterPersonEnabled.trueOrNull(),
                filters.isFilterHSEnabled.trueOrNull(),
                filters.isFilterFreeEnabled.trueOrNull(),
                filters.isFilterAlwaysOpenEnabled.trueOrNull(),
                filters.isPassEnabled.trueOrNull(),
                filters.isTelreFenEnabled.trueOrNull(),
                filters.minPercentageDiscount?.value?.toUInt(),
                filters.isOnlyKilowattHourEnabled,
                if (filters.isMaxKilowattHourPriceEnabled) filters.maxKilowattHourPrice else null),
            locale = deviceId)) {
            is ApiResult.Failure -> ApiResult.Failure(res.error)
            is ApiResult.Success -> ApiResult.Success(PagedList(items = res.value.response.content.items.mapNotNull { point ->
                point.toRouteLocation(fileExtension)
            }.filterIsInstance<Chapter>(),
                cursor = res.value.response.content.nextUrl?.let {
                    // The next cursor is parsed from the offset and limit query parameters of
                    // nextUrl. If either parameter is missing, the cursor is null. A non-numeric
                    // value makes toInt throw NumberFormatException.
                    val offset = RouteHelpers.getQueryParam(it, "offset")?.toInt()
                    val limit = RouteHelpers.getQueryParam(it, "limit")?.toInt()
                    if (offset != null && limit != null) {
                        PaginationModel(offset, limit)
                    } else null
                }))
        }
    }

    /**
     * Loads the pools shown on the map inside the visible box given by location. When a route
     * polyline is given, it is also covered with corridor boxes. The filter values are derived
     * exactly as in getNearestPools. vehicleVersionId is sent only when the settings are a
     * PlannerFiltersModel.
     */
    override suspend fun listDownloads(
        route: String?,
        maxRadius: Distance2?,
        location: SearchQuery,
        trackingSettings: FiltersState,
        fileExtension: ImageFormat,
        deviceId: String,
    ): ApiResult<Throwable, List<RouteLocation>> =
        withContext(Dispatchers.Default) {
            // Covers the route with boxes, then merges neighbouring boxes that are close enough
            val boxes =
                route?.decodePolyline()?.let { routeItems ->
                    val hotLinks = time.Distance2((maxRadius ?: Distance2(10_000.0)).meters)
                    // The corridor size is maxRadius, or 10,000 meters when maxRadius is null. The
                    // first box is built around the first route point.
                    val rawBoxes = mutableListOf(BoundingBoxFactory.createBox(routeItems.first(),
                        hotLinks))
                    // The route is walked in order against only the most recent box. When a point
                    // leaves that box, a new box is built around the previous point, so
                    // consecutive boxes follow the route.
                    routeItems.forEachIndexed { index, position ->
                        val link = rawBoxes.last()
                        // The point is tested against each edge of the last box: above the top,
                        // below the bottom, east of the right side or west of the left side.
                        val outside =
                            position.latitude > link.topLeft.latitude || position.latitude < link.bottomLeft.latitude ||
                                position.longitude > link.topRight.longitude || position.longitude < link.topLeft.longitude
                        if (outside) rawBoxes.add(BoundingBoxFactory.createBox(routeItems[index - 1], hotLinks))
                    }
                    // A final box around the last route point makes sure the route's end is always
                    // covered.
                    rawBoxes.add(BoundingBoxFactory.createBox(routeItems.last(), hotLinks))

                    val hotPoints = mutableListOf<SearchQuery>()
                    // The predicate used for merging is built with a third of the corridor
                    // distance. For example, the 10,000 meter default gives about 3,333 meters.
                    val areHotPoints = BoxOverlapCheck(time.Distance2(hotLinks.value / 3))

                    // dictIndex holds how many of the following boxes were merged into the current
                    // one. Later iterations count it down instead of emitting those boxes again.
                    var dictIndex = 0
                    rawBoxes.forEachIndexed { index, _ ->
                        if (dictIndex > 0) {
                            --dictIndex
                            return@forEachIndexed
                        }
                        // The scan moves forward from the next box and stops at the first one the
                        // predicate rejects. For example, with boxes A, B, C and D, where A passes
                        // with B and C but not with D, dictIndex becomes 2. A and C are then
                        // combined, B and C are skipped, and D starts a new group.
                        for (nextIndex in index + 1 + dictIndex until rawBoxes.size) {
                            if (areHotPoints(rawBoxes[index], rawBoxes[nextIndex])) ++dictIndex
                            else break
                        }
                        // Only the first and last boxes of a run are combined. The query spans
                        // their outermost edges: the smaller left longitude, the larger top
                        // latitude, the larger right longitude and the smaller bottom latitude.
                        val topBox = rawBoxes[index]
                        val bottomBox = rawBoxes[index + dictIndex]
                        hotPoints.add(SearchQuery(min(topBox.topLeft.longitude, bottomBox.topLeft.longitude),
                            max(topBox.topLeft.latitude, bottomBox.topLeft.latitude),
                            max(topBox.bottomRight.longitude, bottomBox.bottomRight.longitude),
                            min(topBox.bottomRight.latitude, bottomBox.bottomRight.latitude)))
                    }
                    // When route is null, the whole block yields null, and no box lists are sent.
                    return@let hotPoints
                }
            // Every corner is sent as a "latitude;longitude" string with five decimals, for both
            // the visible box and each corridor box.
            val topLeft = formatDecimals(location.topLeft.latitude, 5) + ";" + formatDecimals(location.topLeft.longitude, 5)
            val bottomRight = formatDecimals(location.bottomRight.latitude, 5) + ";" + formatDecimals(location.bottomRight.longitude, 5)
            // Corridor top-left and bottom-right strings are built by two separate maps over the
            // same list, so the same index in both lists describes the same box.
            val boxTopLefts = boxes?.map {
                formatDecimals(it.topLeft.latitude, 5) + ";" + formatDecimals(it.topLeft.longitude, 5)
            }
            val boxBottomRights = boxes?.map {
                formatDecimals(it.bottomRight.latitude, 5) + ";" + formatDecimals(it.bottomRight.longitude, 5)
            }
            val minPower =
                if (trackingSettings.minimumPower > 0) trackingSettings.minimumPower else null
            val minStars =
                if (trackingSettings.minimumRating > 0) trackingSettings.minimumRating else null
            val sockets = trackingSettings.connectors.nullIfEmpty()
            val services = FiltersState.SearchFiltersDefaults.defaultIds(trackingSettings).filterNotNull().nullIfEmpty()
            val serviceTypes = trackingSettings.amenities.nullIfEmpty()
            val operators = if (trackingSettings.isNetworkIncludedEnabled) trackingSettings.includedNetworks.nullIfEmpty() else null
            val excludedOperators = if (trackingSettings.isFilterNetworkExcludedEnabled) trackingSettings.excludedNetworks.nullIfEmpty() else null

            // The map search returns every converted result without pagination. Points that
            // toRouteLocation rejects are dropped, and unlike getNearestPools, any RouteLocation
            // type is kept.
            return@withContext when (val res = calvevelApi.getMapPools(
                request = GetMapPoolsRequest(topLeft,
                    bottomRight,
                    boxTopLefts,
                    boxBottomRights,
                    minPower,
                    minStars,
                    sockets,
                    services,
                    serviceTypes,
                    operators,
                    excludedOperators,
                    trackingSettings.isFilterPersonEnabled.trueOrNull(),
                    trackingSettings.isFilterHSEnabled.trueOrNull(),
                    trackingSettings.isFilterFreeEnabled.trueOrNull(),
                    trackingSettings.isFilterAlwaysOpenEnabled.trueOrNull(),
                    trackingSettings.isPassEnabled.trueOrNull(),
                    trackingSettings.isTelreFenEnabled.trueOrNull(),
                    trackingSettings.minPercentageDiscount?.value?.toUInt(),
                    trackingSettings.isOnlyKilowattHourEnabled,
                    if (trackingSettings.isMaxKilowattHourPriceEnabled) trackingSettings.maxKilowattHourPrice else null,
                    (trackingSettings as? PlannerFiltersModel)?.vehicleVersionId),
                locale = deviceId)) {
                is ApiResult.Failure -> ApiResult.Failure(res.error)
                is ApiResult.Success -> ApiResult.Success(res.value.response.content.items.mapNotNull { point ->
                    point.toRouteLocation(fileExtension)
                })
            }
        }

    /**
     * Loads a pool's connectors and converts each one with toConnector. This call stays on the
     * caller's dispatcher.
     */
    override suspend fun listDownloadItems(
        poolId: Long,
        countryCode: String,
    ): ApiResult<Throwable, List<ChargerModel>> =
        when (val res = poolDetailsApi.getConnectors(poolId, countryCode)) {
            is ApiResult.Failure -> ApiResult.Failure(res.error)
            is ApiResult.Success -> ApiResult.Success(res.value.connectors.map {
                it.toConnector()
            })
        }

    /**
     * Same flow as getStateDownloadUrl, but for a numeric pool id, which is turned into a string.
     * A state other than exactly "PUBLISHED" throws AuthFailure rather than returning a Failure.
     */
    override suspend fun getDownloadInfo(
        poolId: Long,
        countryCode: String,
    ): ApiResult<Throwable, PoolDetailsModel> = withContext(Dispatchers.Default) {
        when (val res = poolDetailsApi.getDetails("$poolId", countryCode)) {
            is ApiResult.Failure -> ApiResult.Failure(res.error)
            is ApiResult.Success -> {
                if (res.value.state == "PUBLISHED")
                    ApiResult.Success(withContext(Dispatchers.Default) {
                        AsModelWithDetailsContinuation(this@APIPoolsRepository, res.value, countryCode).build()
                    })
                else throw AuthFailure
            }
        }
    }
}
