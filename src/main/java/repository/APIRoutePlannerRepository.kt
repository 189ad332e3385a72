package repository

import androidx.activity.q_2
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
import com.google.android.gms.internal.ads.jb2
import connectors.ConnectorTypeMapper
import app.result.ApiResult
import core.ApiResults
import app.result.DateParser
import app.result.ImageFormat
import formatting.DateFormatter
import geo.LocationMapper
import app.mapping.RouteRequestMapper
import app.mapping.RouteResultMapper
import app.model.ArchiveOptions
import app.model.Chapter
import model.ClusterModel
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
import serialization.JsonCodec
import app.storage.MemoryStorage
import time.DateFormats
import time.Timestamp
import units.UnitConversions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

import java.util.Comparator

class APIRoutePlannerRepository(
    private val api: PlannerApi,
    private val localCache: DownloadService,
    private val routeDetailsSource: ImageService
) : TrackService {
    private val keyValueStore = MemoryStorage()

    override suspend fun deleteTrack(query: String, locale: String): ApiResult<Throwable, Unit> {
        // Deleting reuses the save endpoint with the saved flag set to false and no rating.
        val saveTrackRequest = SaveRouteRequest(false, null)
        return api.saveRoute(id = query, request = saveTrackRequest, locale = locale)
    }

    override suspend fun getTrack(
        id: Long,
        locale: String
    ): ApiResult<Throwable, VehicleCompatibilityModel> {
        val request = VehicleCompatibilityRequest(id)
        return api.checkVehicleCompatibility(request, locale).map { response ->
            VehicleCompatibilityModel(
                compatible = response.compatible,
                consumption = response.consumption?.let({ consumption ->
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
        return api.getSavedRoutes(request = getSavedRoutesRequest, locale = locale).map { entities ->
            entities.map {
                val request = it.request
                val vehicle = it.vehicle
                val departurePlace = with(request.departure) {
                    RouteLocation(
                        position = LocationMapper.toLocation(location), label = label, city = city
                    )
                }
                val arrivalPlace = with(request.arrival) {
                    RouteLocation(
                        position = LocationMapper.toLocation(location), label = label, city = city
                    )
                }
                // Charges arrive as percentages and are kept as fractions, so 80 becomes 0.8.
                val departureCharge = request.departure.charge / 100f
                val arrivalCharge = request.arrival.charge / 100f
                val routeVehicle = Vehicle(
                    brand = vehicle.brand.let { VehicleBrandModel(id = it.id, name = it.name) },
                    model =
                        vehicle.model.let {
                            VehicleModelModel(
                                id = it.id, name = it.name, type = Vehicle.VehicleType.Car,
                                engine =
                                    if (it.hybrid) Vehicle.EngineType.Hybrid
                                    else Vehicle.EngineType.EV
                            )
                        },
                    version = vehicle.version.let { VehicleVersionModel(id = it.id, name = it.name) }
                )
                val avoidHighways = !request.highways
                val isCompatible = request.compatibleOnly ?: false
                // A missing optimal charge defaults to 15%, stored as the fraction 0.15.
                val optimalCharge = (request.optimalCharge?.div(100f)) ?: (15 / 100f)
                val maxSpeed = request.maxSpeed?.let { UnitConversions.toSpeed(it) }
                // Only waypoint instructions become waypoints; other instruction kinds are
                // skipped.
                val waypoints = request.instructions.filterIsInstance<GetRouteRequestWaypoint>().map {
                    RouteLocation(
                        position = LocationMapper.toLocation(it.location),
                        label = it.label,
                        city = it.city
                    )
                }
                // Network modes from the request list take priority, matched case-insensitively on
                // both spellings. Only when that list is null do the bare id lists apply, with no
                // names. Otherwise the result is empty.
                val preferredNetworks =
                    request.networks?.filter {
                        // A network whose mode is neither prefer nor avoid ends up in neither
                        // list.
                        it.mode.equals("prefer", ignoreCase = true) || it.mode.equals("preferred", ignoreCase = true)
                    }?.map {
                        RouteNetworkFilter(id = it.id, name = it.name)
                    } ?: request.preferredNetworkIds?.map { RouteNetworkFilter(id = it, name = null) } ?: emptyList()
                val avoidedNetworks =
                    request.networks?.filter {
                        it.mode.equals("avoid", ignoreCase = true) || it.mode.equals("avoided", ignoreCase = true)
                    }?.map {
                        RouteNetworkFilter(id = it.id, name = it.name)
                    } ?: request.avoidedNetworkIds?.map { RouteNetworkFilter(id = it, name = null) } ?: emptyList()
                val localRequest = ArchiveOptions(
                    departure = departurePlace,
                    arrival = arrivalPlace,
                    departureCharge = departureCharge,
                    arrivalCharge = arrivalCharge,
                    vehicle = routeVehicle,
                    directRoute = !request.detour,
                    ecoRoute = avoidHighways,
                    avoidTaxis = request.avoidTaxis ?: false,
                    isCompatibleTrack = isCompatible,
                    optimalCharge = optimalCharge,
                    planTrip = null,
                    maxSpeed = maxSpeed,
                    waypoints = waypoints,
                    networks =
                        RouteNetworksFilterModel(included = preferredNetworks, excluded = avoidedNetworks),
                    reserveCharge = request.reserveCharge?.times(100)
                )
                // Connector codes the mapper does not recognise are dropped rather than failing
                // the entry.
                val selectedConnectorIds = vehicle.connectors?.mapNotNull { connector ->
                    ConnectorTypeMapper.fromCode(connector.code)?.id
                } ?: emptyList()
                val fullFilters =
                    PlannerFiltersModel(
                        avoidHighways = isCompatible, connectorIds = selectedConnectorIds,
                        powerKw = emptyList(), connectorBrands = emptyList(), networkIds = emptyList(),
                        vehicleVersionId = localRequest.vehicle.version.id
                    )
                val routeResult = RouteResultMapper.toRouteResult(
                    entity = it.route, vehicle = routeVehicle,
                    networks = avoidedNetworks, filters = fullFilters
                )
                SavedRouteModel(
                    request = localRequest,
                    response = routeResult,
                    savedAt = DateParser.parse(it.date, DateFormats.apiDateTime)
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
        // If the compatible pool ids cannot be loaded, the whole search fails with that error, and
        // the track search is never run.
        return getCompatiblePoolIds(locale = locale).fold(
            onSuccess = { compatiblePoolIds ->
                localCache.searchTracks(query, q_2.m(10), request, filters, imageFormat, locale)
                    .map {
                        it.filter { track ->
                            when (track) {
                                is ClusterModel -> true
                                // Pool ids appear in the compatible pools payload as ":<id>}"
                                is Chapter -> compatiblePoolIds.contains(":${track.id}}")
                            }
                        }
                    }
            }, onFailure = { ApiResult.Failure(error = it) })
    }

    override suspend fun setTrackRating(
        query: String,
        id: Int?,
        locale: String
    ): ApiResult<Throwable, Unit> {
        // This is the same endpoint as deleteTrack, but with the saved flag true and the given id,
        // which may be null.
        val request = SaveRouteRequest(true, id)
        return api.saveRoute(id = query, request = request, locale = locale)
    }

    override suspend fun renameTrack(
        query: String,
        rating: RouteRatingModel,
        locale: String
    ): ApiResult<Throwable, Unit> {
        // A null rating field stays null, so it can be left out of the request.
        val durationEstimate = when (rating.durationEstimate) {
            RouteEstimationRating.Unknown -> "UNKNOWN"
            RouteEstimationRating.Overestimated -> "OVERESTIMATED"
            RouteEstimationRating.Realistic -> "REALISTIC"
            RouteEstimationRating.Underestimated -> "UNDERESTIMATED"
            null -> null
        }
        val relevance = when (rating.relevance) {
            RouteRelevanceRating.Unknown -> "UNKNOWN"
            RouteRelevanceRating.Relevant -> "RELEVANT"
            RouteRelevanceRating.Irrelevant -> "IRRELEVANT"
            null -> null
        }
        val consumptionEstimate = when (rating.consumptionEstimate) {
            RouteEstimationRating.Unknown -> "UNKNOWN"
            RouteEstimationRating.Overestimated -> "OVERESTIMATED"
            RouteEstimationRating.Realistic -> "REALISTIC"
            RouteEstimationRating.Underestimated -> "UNDERESTIMATED"
            null -> null
        }
        val request = SendRatingRequest(durationEstimate, relevance, consumptionEstimate, rating.comment)
        return api.sendRating(query, request, locale)
    }

    override fun observeTrack(
        request: ArchiveOptions, userCharges: UserDefinedRouteChargesModel,
        withAlternatives: Boolean, locale: String
    ): Flow<Pair<ApiResult<Throwable, RouteModel>?, ApiResult<Throwable, List<RouteModel>>?>> {
        // User charges go only to the request whose type matches. The other request gets an empty
        // list.
        val currentList = when (userCharges.type) {
            UserDefinedRouteChargesModel.Type.Route -> userCharges.charges
            else -> emptyList()
        }
        val routeFlow = flow<ApiResult<Throwable, RouteModel>?> {
            emit(getRoute(request = request, chargers = currentList, locale = locale))
        }
            .onStart { emit(null) }
            .catch { emit(ApiResult.Failure(error = it)) }
            .onEmpty { emit(null) }
        val alternativeChargers = when (userCharges.type) {
            UserDefinedRouteChargesModel.Type.Alternatives -> userCharges.charges
            else -> emptyList()
        }
        val alternativesFlow = when (withAlternatives) {
            true -> flow<ApiResult<Throwable, List<RouteModel>>?> {
                emit(getAlternativeRoutes(request = request, chargers = alternativeChargers, locale = locale))
            }
                .onStart { emit(null) }
                .catch { emit(ApiResult.Failure(error = it)) }
                .onEmpty { emit(null) }
            // Without alternatives, this side emits a single null, so combine is driven by the
            // route flow alone.
            false -> flow<ApiResult<Throwable, List<RouteModel>>?> { emit(null) }
        }
        // The first combined value is (null, null), and each later emission replaces one side as
        // its request completes.
        return combine(routeFlow, alternativesFlow) { route, alternatives -> route to alternatives }
    }

    suspend fun getCompatiblePoolIds(locale: String): ApiResult<Throwable, String> {
        // The cached compatible pools are only reused on the day they were stored
        val compatiblePoolsEntity =
            keyValueStore.getString(key = "PlannerCompatiblePools")?.let {
                // A missing key yields null here, and the API is then called.
                JsonCodec.shared.decode(deserializer = jb2.h(RawStoredEntity::class), string = it)
            }?.let {
                val lastUpdateDate = DateParser.parse(it.date, DateParser.storageFormat())
                val todayDate = Timestamp(System.currentTimeMillis().toDouble())
                // Only the day field of the two timestamps is compared. On a mismatch the entity
                // is dropped, and a fresh fetch overwrites the key.
                if (lastUpdateDate.day == todayDate.day) it else null
            }
        return when {
            compatiblePoolsEntity != null ->
                ApiResults.success(compatiblePoolsEntity.value)
            else ->
                api.getCompatiblePools(locale = locale).onSuccess {
                    val entityToSave = RawStoredEntity(
                        date = DateFormatter.format(System.currentTimeMillis(), DateParser.storageFormat()),
                        value = it.replace(" ", "")
                    )
                    val encodedEntity =
                        JsonCodec.shared.encode(serializer = jb2.h(RawStoredEntity::class), value = entityToSave)
                    // The value is written only on success, so a failed fetch leaves any earlier
                    // entry in place.
                    keyValueStore.putString(key = "PlannerCompatiblePools", string = encodedEntity)
                }
        }
    }

    fun buildRoute(
        entity: RouteEntity, request: ArchiveOptions, vehicleDetails: VehicleDetailVersionModel
    ): RouteModel {
        val vehicle = request.vehicle
        val networks = request.networks.excluded
        // Connector ids come from the vehicle's AC and DC types. A type that is absent is skipped,
        // so the list has zero to two entries.
        val selectedConnectorIds =
            listOf(vehicleDetails.acConnectorType, vehicleDetails.dcConnectorType).mapNotNull { it?.id }
        return RouteResultMapper.toRouteResult(
            entity = entity, vehicle = vehicle, networks = networks,
            filters = PlannerFiltersModel(
                avoidHighways = request.isCompatibleTrack,
                connectorIds = selectedConnectorIds, powerKw = emptyList(),
                connectorBrands = emptyList(), networkIds = emptyList(),
                vehicleVersionId = request.vehicle.version.id
            )
        )
    }

    suspend fun getAlternativeRoutes(
        request: ArchiveOptions, chargers: List<UserDefinedRouteChargeModel>,
        locale: String
    ): ApiResult<Throwable, List<RouteModel>> {
        val localRequest = RouteRequestMapper.toRouteRequest(
            request = request, pools = chargers
        )
        return api.getAlternativeRoutes(request = localRequest, locale = locale).flatMap { response ->
            val vehicleId = request.vehicle.version.id
            // The vehicle details are fetched once for all alternatives. If that fetch fails, the
            // whole list fails, even when the routes themselves were returned.
            routeDetailsSource.getVehicleDetails(id = vehicleId, locale = locale).fold(
                onSuccess = { vehicleDetails ->
                    ApiResult.Success(response.routes.map { entity ->
                        buildRoute(entity = entity, request = request, vehicleDetails = vehicleDetails)
                    })
                }, onFailure = { ApiResult.Failure(error = it) })
        }
    }

    suspend fun getRoute(
        request: ArchiveOptions, chargers: List<UserDefinedRouteChargeModel>,
        locale: String
    ): ApiResult<Throwable, RouteModel> {
        val localRequest = RouteRequestMapper.toRouteRequest(
            request = request, pools = chargers
        )
        return api.getRoute(request = localRequest, locale = locale).flatMap { response ->
            val vehicleId = request.vehicle.version.id
            // A route result is produced only when both the route request and the vehicle details
            // request succeed.
            routeDetailsSource.getVehicleDetails(id = vehicleId, locale = locale).map { vehicleDetails ->
                buildRoute(entity = response, request = request, vehicleDetails = vehicleDetails)
            }
        }
    }

    // Orders saved routes by their saved date, newest first
    class RouteCostComparator : Comparator<SavedRouteModel> {
        override fun compare(o1: SavedRouteModel?, o2: SavedRouteModel?): Int {
            // The operands are read in swapped order (o2 first) to reverse the ordering. Both must
            // be non-null, or this throws.
            val time1 = o2!!.savedAt
            val time2 = o1!!.savedAt
            return compareValues(time1, time2)
        }
    }
}
