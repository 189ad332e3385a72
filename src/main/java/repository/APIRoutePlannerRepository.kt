/*
 * Adapts a remote route planner API to the TrackService interface, turning API entities into app
 * models and app models into requests. Route calls go through api, then fetch vehicle details from
 * routeDetailsSource, then pass both to buildRoute, which wraps toRouteResult. getAllTracks first
 * loads the compatible pool ids, which are cached for the current day in an in-memory key-value
 * store, and then filters the results from localCache against them. observeTrack runs getRoute
 * and, if asked, getAlternativeRoutes, and combines both into one flow of nullable results.
 */
package repository

import api.planner.PlannerApi
import app.charge.UserDefinedRouteChargeModel
import app.charge.UserDefinedRouteChargesModel
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequestWaypoint
import com.lorravo.multiplatform.api.apis.planner.requests.GetRoutesRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SaveRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SendRatingRequest
import com.lorravo.multiplatform.api.apis.planner.requests.VehicleCompatibilityRequest
import com.lorravo.multiplatform.storage.entities.RawStoredEntity
import app.result.ApiResult
import app.result.DateParser
import app.result.ImageFormat
import app.mapping.toRouteRequest
import app.mapping.toRouteResult
import app.charge.RouteType
import app.model.LocationModel
import app.model.RouteFormModel
import app.model.RoutePlaceModel
import app.result.Distance2
import app.result.Distance3
import app.result.fold
import app.result.map
import app.result.flatMap
import app.model.ArchiveOptions
import app.model.Chapter
import app.model.ClusterPointModel
import app.model.PlannerFiltersModel
import model.RouteEstimationRating
import app.model.RouteLocation
import app.model.RouteModel
import app.model.RouteNetworkFilter
import app.model.RouteNetworksFilterModel
import app.model.RouteRatingModel
import model.RouteRelevanceRating
import app.model.SavedRouteModel
import app.model.SearchQuery
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleCompatibilityModel
import app.model.VehicleComsumptionModel
import app.model.VehicleDetailVersionModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.remote.DownloadService
import app.remote.ImageService
import app.remote.TrackService
import kotlinx.serialization.json.Json
import app.storage.MemoryStorage
import korlibs.time.DateTime
import korlibs.time.format

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

import java.util.Comparator

/**
 * api serves route, rating, save and compatibility calls, localCache supplies map points, and
 * routeDetailsSource supplies vehicle details for route building.
 */
class APIRoutePlannerRepository(
    private val api: PlannerApi,
    private val localCache: DownloadService,
    private val routeDetailsSource: ImageService
) : TrackService {
    /**
     * A new store is created for each repository instance and holds only the compatible pools
     * entry written by getCompatiblePoolIds.
     */
    private val keyValueStore = MemoryStorage()

    override suspend fun deleteTrack(query: String, locale: String): ApiResult<Throwable, Unit> {
        // Passing false and a null id to saveRoute is the only difference from setTrackRating,
        // which passes true and the given id.
        val saveTrackRequest = SaveRouteRequest(false, null)
        return api.saveRoute(id = query, request = saveTrackRequest, locale = locale)
    }

    override suspend fun getTrack(
        id: Long,
        locale: String
    ): ApiResult<Throwable, VehicleCompatibilityModel> {
        val request = VehicleCompatibilityRequest(id)
        // The API reports consumption as fractions and the model holds them times 100, so a
        // theoretical 0.18 becomes 18. A null community value stays null, and a null consumptions
        // block gives null consumptions.
        return api.checkVehicleCompatibility(request, locale).map { response ->
            VehicleCompatibilityModel(
                compatible = response.compatible,
                consumptions = response.consumptions?.let({ consumption ->
                    VehicleComsumptionModel(
                        theoretical = consumption.theoretical * 100,
                        community = consumption.community?.times(100)
                    )
                })
            )
        }
    }

    override suspend fun getTrackHistory(
        id: Long,
        locale: String
    ): ApiResult<Throwable, List<SavedRouteModel>> {
        val getSavedRoutesRequest = GetRoutesRequest(id)
        // Each saved entity is rebuilt into the form that produced it plus its route result, and
        // the list is sorted by RouteCostComparator after mapping.
        return api.getSavedRoutes(request = getSavedRoutesRequest, locale = locale).map { entities ->
            entities.map {
                val request = it.request
                val vehicle = it.vehicle
                val departurePlace = with(request.departure) {
                    RoutePlaceModel(
                        location = LocationModel(coordinates.latitude, coordinates.longitude), title = title, subTitle = subtitle
                    )
                }
                val arrivalPlace = with(request.arrival) {
                    RoutePlaceModel(
                        location = LocationModel(coordinates.latitude, coordinates.longitude), title = title, subTitle = subtitle
                    )
                }
                // Stored energies are percentages and the form uses fractions, so an energy of 80
                // becomes 0.8.
                val departureCharge = request.departure.energy / 100f
                val arrivalCharge = request.arrival.energy / 100f
                val routeVehicle = Vehicle(
                    brand = vehicle.brand.let { VehicleBrandModel(id = it.id, name = it.label) },
                    model =
                        vehicle.model.let {
                            // The vehicle type is always Car here, and the engine is Hybrid only
                            // when isHybrid is set, otherwise EV.
                            VehicleModelModel(
                                id = it.id, name = it.label, type = Vehicle.VehicleType.Car,
                                engine =
                                    if (it.isHybrid) Vehicle.EngineType.Hybrid
                                    else Vehicle.EngineType.EV
                            )
                        },
                    version = vehicle.version.let { VehicleVersionModel(id = it.id, name = it.label) }
                )
                val avoidHighways = !request.useHighways
                val isCompatible = request.preferChargemapPassCompatible ?: false
                // A missing minimum energy defaults to 15%, stored as the fraction 0.15.
                val optimalCharge = (request.stepsMinimumEnergy?.div(100f)) ?: (15 / 100f)
                val maxSpeed = request.maxSpeed?.let { Distance3(it) }
                val waypoints = request.instructions.filterIsInstance<GetRouteRequestWaypoint>().map {
                    RoutePlaceModel(
                        location = LocationModel(it.coordinates.latitude, it.coordinates.longitude),
                        title = it.title,
                        subTitle = it.subtitle
                    )
                }
                // A non-null networks list takes precedence even if no entry matches, giving an
                // empty list without falling back. Only when networks is null are the bare
                // preferredNetworks ids used, with null names, and an empty list when both are
                // null.
                val preferredNetworks =
                    request.networks?.filter {
                        it.type.equals("prefer", ignoreCase = true) || it.type.equals("preferred", ignoreCase = true)
                    }?.map {
                        RouteNetworkFilter(id = it.id, name = it.name)
                    } ?: request.preferredNetworks?.map { RouteNetworkFilter(id = it, name = null) } ?: emptyList()
                // Same precedence as the preferred list: entries typed "avoid" or "avoided", else
                // excludedNetworks ids with null names, else empty.
                val avoidedNetworks =
                    request.networks?.filter {
                        it.type.equals("avoid", ignoreCase = true) || it.type.equals("avoided", ignoreCase = true)
                    }?.map {
                        RouteNetworkFilter(id = it.id, name = it.name)
                    } ?: request.excludedNetworks?.map { RouteNetworkFilter(id = it, name = null) } ?: emptyList()
                val localRequest = RouteFormModel(
                    departure = departurePlace,
                    arrival = arrivalPlace,
                    departureEnergy = departureCharge,
                    arrivalEnergy = arrivalCharge,
                    vehicle = routeVehicle,
                    avoidTolls = !request.useTolls,
                    avoidHighways = avoidHighways,
                    reduceSpeed = request.reduceSpeed ?: false,
                    preferChargemapPassCompatible = isCompatible,
                    stepsMinimumEnergy = optimalCharge,
                    loadWeight = request.loadWeight,
                    maximumSpeed = maxSpeed,
                    waypoints = waypoints,
                    networks =
                        RouteNetworksFilterModel(preferred = preferredNetworks, excluded = avoidedNetworks),
                    vehicleCustomConsumption = request.vehicleCustomConsumption
                )
                // A vehicle without a connectors list yields no connector filter ids.
                val selectedConnectorIds = vehicle.connectors?.map { connector -> connector.typeID } ?: emptyList()
                val fullFilters =
                    PlannerFiltersModel(
                        isPassEnabled = isCompatible, connectors = selectedConnectorIds,
                        vehicleVersionId = localRequest.vehicle.version.id
                    )
                // The avoided networks go to toRouteResult as excluded networks, and the same list
                // is also part of the form.
                val routeResult = it.route.toRouteResult(
                    vehicle = routeVehicle,
                    excludedNetworks = avoidedNetworks, filters = fullFilters
                )
                SavedRouteModel(
                    form = localRequest,
                    route = routeResult,
                    savedDate = DateTime.fromUnixMillis(DateParser.parse(it.dateSaved, DateParser.defaultFormat()))
                )
            }.sortedWith(RouteCostComparator())
        }
    }

    override suspend fun getAllTracks(
        query: String?,
        request: SearchQuery,
        filters: PlannerFiltersModel,
        imageFormat: ImageFormat?,
        locale: String
    ): ApiResult<Throwable, List<ClusterPointModel>> {
        // If the pool ids cannot be loaded, the failure is returned and localCache is never
        // queried.
        return getCompatiblePoolIds(locale = locale).fold(
            onSuccess = { compatiblePoolIds ->
                localCache.listDownloads(query, Distance2(10_000.0), request, filters, imageFormat ?: ImageFormat.SVG, locale)
                    .map {
                        // Only Chapter results are checked against the pool string. Everything
                        // else passes this filter, and the next step then keeps only
                        // ClusterPointModel values.
                        it.filter { track ->
                            when (track) {
                                // Pool ids appear in the compatible pools payload as ":<id>}"
                                is Chapter -> compatiblePoolIds.contains(":${track.id}}")
                                else -> true
                            }
                        }.filterIsInstance<ClusterPointModel>()
                    }
            }, onFailure = { ApiResult.Failure(error = it) })
    }

    override suspend fun setTrackRating(
        query: String,
        id: Int?,
        locale: String
    ): ApiResult<Throwable, Unit> {
        val request = SaveRouteRequest(true, id)
        return api.saveRoute(id = query, request = request, locale = locale)
    }

    override suspend fun renameTrack(
        query: String,
        rating: RouteRatingModel,
        locale: String
    ): ApiResult<Throwable, Unit> {
        // Each rating enum maps to its upper-case wire name, and an unrated field stays null in
        // the request.
        val durationEstimate = when (rating.chargingDuration) {
            RouteEstimationRating.Unknown -> "UNKNOWN"
            RouteEstimationRating.Overestimated -> "OVERESTIMATED"
            RouteEstimationRating.Realistic -> "REALISTIC"
            RouteEstimationRating.Underestimated -> "UNDERESTIMATED"
            null -> null
        }
        val relevance = when (rating.chargingSteps) {
            RouteRelevanceRating.Unknown -> "UNKNOWN"
            RouteRelevanceRating.Relevant -> "RELEVANT"
            RouteRelevanceRating.Irrelevant -> "IRRELEVANT"
            null -> null
        }
        val consumptionEstimate = when (rating.consumption) {
            RouteEstimationRating.Unknown -> "UNKNOWN"
            RouteEstimationRating.Overestimated -> "OVERESTIMATED"
            RouteEstimationRating.Realistic -> "REALISTIC"
            RouteEstimationRating.Underestimated -> "UNDERESTIMATED"
            null -> null
        }
        // SendRatingRequest takes consumption first, then relevance, then duration and comment,
        // which is not the order in which they are computed above.
        val request = SendRatingRequest(consumptionEstimate, relevance, durationEstimate, rating.comment)
        return api.sendRating(query, request, locale)
    }

    override fun observeTrack(
        request: ArchiveOptions, userCharges: UserDefinedRouteChargesModel,
        withAlternatives: Boolean, locale: String
    ): Flow<Pair<ApiResult<Throwable, RouteModel>?, ApiResult<Throwable, List<RouteModel>>?>> {
        // The user's charges go to the main route only when their type is Main and to the
        // alternatives only when it is Alternative. The other request gets an empty list.
        val currentList = when (userCharges.type) {
            RouteType.Main -> userCharges.charges
            else -> emptyList()
        }
        // onStart emits null before the request runs, and catch turns a thrown exception into a
        // Failure value, so the flow emits a value instead of ending with an error.
        val routeFlow = flow<ApiResult<Throwable, RouteModel>?> {
            emit(getRoute(request = request, chargers = currentList, locale = locale))
        }
            .onStart { emit(null) }
            .catch { emit(ApiResult.Failure(error = it)) }
            .onEmpty { emit(null) }
        val alternativeChargers = when (userCharges.type) {
            RouteType.Alternative -> userCharges.charges
            else -> emptyList()
        }
        // When alternatives are not wanted, this flow emits a single null, so the pair's second
        // value is always null.
        val alternativesFlow = when (withAlternatives) {
            true -> flow<ApiResult<Throwable, List<RouteModel>>?> {
                emit(getAlternativeRoutes(request = request, chargers = alternativeChargers, locale = locale))
            }
                .onStart { emit(null) }
                .catch { emit(ApiResult.Failure(error = it)) }
                .onEmpty { emit(null) }
            false -> flow<ApiResult<Throwable, List<RouteModel>>?> { emit(null) }
        }
        // combine waits for one value from each flow. Because both begin with null, the first pair
        // is (null, null), then a new pair follows as each result arrives, for example (Success,
        // null) and then (Success, Success).
        return combine(routeFlow, alternativesFlow) { route, alternatives -> route to alternatives }
    }

    /**
     * On success the content is a raw string that getAllTracks searches with contains, not a
     * parsed list.
     */
    suspend fun getCompatiblePoolIds(locale: String): ApiResult<Throwable, String> {
        // The cached compatible pools are only reused on the day they were stored
        val compatiblePoolsEntity =
            keyValueStore.getString(key = "PlannerCompatiblePools")?.let {
                Json.decodeFromString(RawStoredEntity.serializer(), it)
            }?.let {
                // The stored date is written with storageFormat below, so it must be parsed with
                // the same format.
                val lastUpdateDate = DateTime.fromUnixMillis(DateParser.parse(it.date, DateParser.storageFormat()))
                val todayDate = DateTime.now()
                // The year, month and day of the two timestamps are compared. On a mismatch the entity
                // is dropped, and a fresh fetch overwrites the key.
                if (lastUpdateDate.yearInt == todayDate.yearInt &&
                    lastUpdateDate.month1 == todayDate.month1 &&
                    lastUpdateDate.dayOfMonth == todayDate.dayOfMonth
                ) it else null
            }
        return when {
            compatiblePoolsEntity != null ->
                ApiResult.Success(compatiblePoolsEntity.content)
            else ->
                api.getCompatiblePools(locale = locale).map {
                    // The stored copy has all spaces removed and is stamped with the current time
                    // in storageFormat.
                    val entityToSave = RawStoredEntity(
                        date = DateParser.storageFormat().format(DateTime.now()),
                        content = it.replace(" ", "")
                    )
                    val encodedEntity =
                        Json.encodeToString(RawStoredEntity.serializer(), entityToSave)
                    // Writing under the same key replaces any stale entry from an earlier day.
                    keyValueStore.putString(key = "PlannerCompatiblePools", value = encodedEntity)
                    it
                }
        }
    }

    /**
     * Builds a route synchronously from an already fetched entity, so callers must fetch the
     * vehicle details first.
     */
    fun buildRoute(
        entity: RouteEntity, request: ArchiveOptions, vehicleDetails: VehicleDetailVersionModel
    ): RouteModel {
        val vehicle = request.vehicle
        val networks = request.networks.excluded
        // Missing AC or DC connector types are dropped, so a vehicle with only a DC connector with
        // id 33 gives [33].
        val selectedConnectorIds =
            listOf(vehicleDetails.ACConnectorType, vehicleDetails.DCConnectorType).mapNotNull { it?.id }
        return entity.toRouteResult(
            vehicle = vehicle, excludedNetworks = networks,
            filters = PlannerFiltersModel(
                isPassEnabled = request.preferChargemapPassCompatible,
                connectors = selectedConnectorIds,
                vehicleVersionId = request.vehicle.version.id
            )
        )
    }

    suspend fun getAlternativeRoutes(
        request: ArchiveOptions, chargers: List<UserDefinedRouteChargeModel>,
        locale: String
    ): ApiResult<Throwable, List<RouteModel>> {
        val localRequest = request.toRouteRequest(charges = chargers)
        // flatMap skips the vehicle details call when the route request fails. The details are
        // fetched once and shared by every itinerary in the response.
        return api.getAlternativeRoutes(request = localRequest, locale = locale).flatMap { response ->
            val vehicleId = request.vehicle.version.id
            // A failed details call fails the whole list. No partial set of routes is returned.
            routeDetailsSource.getImage(vehicleId, locale).fold(
                onSuccess = { vehicleDetails ->
                    ApiResult.Success(response.itineraries.map { entity ->
                        buildRoute(entity = entity, request = request, vehicleDetails = vehicleDetails)
                    })
                }, onFailure = { ApiResult.Failure(error = it) })
        }
    }

    /**
     * Works like getAlternativeRoutes for a single route entity. A failure from either the route
     * call or the details call is returned unchanged.
     */
    suspend fun getRoute(
        request: ArchiveOptions, chargers: List<UserDefinedRouteChargeModel>,
        locale: String
    ): ApiResult<Throwable, RouteModel> {
        val localRequest = request.toRouteRequest(charges = chargers)
        return api.getRoute(request = localRequest, locale = locale).flatMap { response ->
            val vehicleId = request.vehicle.version.id
            routeDetailsSource.getImage(vehicleId, locale).map { vehicleDetails ->
                buildRoute(entity = response, request = request, vehicleDetails = vehicleDetails)
            }
        }
    }

    // Orders saved routes by their saved date, newest first
    class RouteCostComparator : Comparator<SavedRouteModel> {
        /**
         * Passing o2's date as the first argument reverses the ascending order of compareValues. A
         * null element throws at the non-null assertion.
         */
        override fun compare(o1: SavedRouteModel?, o2: SavedRouteModel?): Int {
            val time1 = o2!!.savedDate
            val time2 = o1!!.savedDate
            return compareValues(time1, time2)
        }
    }
}
