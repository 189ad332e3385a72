/*
 * Adapts two remote sources, a vehicle data source and a legacy user API, to the CollectionService
 * lookups the app uses for lists and autocomplete. Each lookup switches to the IO dispatcher,
 * calls one remote method, passes a Failure through with its error, and maps a Success into app
 * models. The vehicle source wraps its items in a content field; the legacy source returns lists
 * directly. Synchronous getters build lists straight from app enums without any network call.
 * Extension functions at the end turn country entities into CountryModel.
 */
package com.lorravo.multiplatform.mobile.repositories

import api.vehicly.request.VehicleRemoteDataSource
import app.legacy.UserApi
import app.model.AccessLevel
import app.model.AccessType
import app.model.Amenity
import app.model.AuthenticationMethod
import app.model.ConnectorType
import app.model.CountryModel
import app.model.CurrentType
import app.model.Duration
import app.model.NetworkModel
import app.model.StationManufacturerModel
import app.model.StationModel2
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.remote.CollectionService
import app.result.ApiResult
import app.model.LocationModel
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.OwnerCountryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the two injected sources, so the methods are independent and
 * can be called in any order or concurrently.
 */
class APIListRepository(
    private val vehicleApi: VehicleRemoteDataSource,
    private val legacyApi: UserApi
) : CollectionService {

    /**
     * The query is forwarded unchanged to searchIdNames, and each returned item keeps its id and
     * name as a StationManufacturerModel.
     */
    override suspend fun getStationManufacturers(query: String): ApiResult<Throwable, List<StationManufacturerModel>> =
        withContext(Dispatchers.IO) {
            // A new Failure is built because the success type differs after mapping, while the
            // error object itself is kept, so callers see the same Throwable the API produced.
            when (val r = legacyApi.searchIdNames(query)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.map { StationManufacturerModel(it.id, it.name) })
            }
        }
    
    /**
     * Station models are scoped by the id passed in, together with the query text.
     */
    override suspend fun getStationModels(id: Long, query: String): ApiResult<Throwable, List<StationModel2>> =
        withContext(Dispatchers.IO) {
            when (val r = legacyApi.getIdNamesById(id, query)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.map { StationModel2(it.id, it.name) })
            }
        }
    
    override suspend fun getVehicleBrands(query: String): ApiResult<Throwable, List<VehicleBrandModel>> =
        withContext(Dispatchers.IO) {
            // Only the items under content are kept; any other fields of the vehicle response are
            // dropped.
            when (val r = vehicleApi.getVehicleBrands(query)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.content.map {
                    VehicleBrandModel(it.id, it.name)
                })
            }
        }
    
    /**
     * Both query and code go to getCountries as given, and each entity is converted by
     * toCountryModel, so a country without coordinates gets a null position.
     */
    override suspend fun autocompleteI18nCountries(query: String, code: String): ApiResult<Throwable, List<CountryModel>> =
        withContext(Dispatchers.IO) {
            when (val r = legacyApi.getCountries(query, code)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.map { it.toCountryModel() })
            }
        }
    
    override suspend fun getConnectorTypes(id: Long, locale: String): ApiResult<Throwable, List<ConnectorType>> =
        withContext(Dispatchers.IO) {
            when (val r = legacyApi.listIds(id, locale)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> {
                    // Each returned id is matched against every ConnectorType by its id field. For
                    // example, an id that no entry declares becomes ConnectorType.Unknown rather
                    // than failing the whole call. If two entries shared an id, firstOrNull would
                    // pick the one declared first.
                    val mapped = r.data.map {
                        ConnectorType.values().firstOrNull { type -> type.id == it.id }
                            ?: ConnectorType.Unknown
                    }
                    ApiResult.Success(mapped)
                }
            }
        }
    
    override suspend fun getAutocompleteNetworks(query: String, code: String): ApiResult<Throwable, List<NetworkModel>> =
        withContext(Dispatchers.IO) {
            when (val r = legacyApi.findIdNames(query, code)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.map { NetworkModel(it.id, it.name) })
            }
        }
    
    override suspend fun getCountries(query: String): ApiResult<Throwable, List<CountryModel>> =
        withContext(Dispatchers.IO) {
            when (val r = legacyApi.searchCountries(query)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.map { it.toCountryModel() })
            }
        }
    
    override suspend fun getVehicleVersions(id: Long, locale: String): ApiResult<Throwable, List<VehicleVersionModel>> =
        withContext(Dispatchers.IO) {
            when (val r = vehicleApi.getVehicleVersions(id, locale)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> ApiResult.Success(r.value.content.map {
                    VehicleVersionModel(it.id, it.name)
                })
            }
        }
    
    override suspend fun getVehicleModels(id: Long, locale: String): ApiResult<Throwable, List<VehicleModelModel>> =
        withContext(Dispatchers.IO) {
            when (val r = vehicleApi.getVehicleModels(id, locale)) {
                is ApiResult.Failure -> ApiResult.Failure(r.error)
                is ApiResult.Success -> {
                    // Each model is mapped one to one with its id and name, and its type and
                    // engine are derived here.
                    val mapped = r.data.content.map { resp ->
                        val typeModel = Vehicle.VehicleType.Car
                        // An isHybrid of true gives Hybrid; false gives EV, so no other engine
                        // type can come from this mapping.
                        val engineModel = if (resp.isHybrid) Vehicle.EngineType.Hybrid
                        else Vehicle.EngineType.EV

                        VehicleModelModel(
                            id = resp.id,
                            name = resp.name,
                            type = typeModel,
                            engine = engineModel
                        )
                    }
                    ApiResult.Success(mapped)
                }
            }
        }
    
    
    /**
     * Lists every Duration except any entry whose name is unknown in any letter case, in
     * declaration order, as a fresh mutable list each call. The getters below follow the same rule
     * for their own enums.
     */
    fun getCachedAlbums(): ArrayList<Duration> =
        Duration.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    fun getCachedArtists(): ArrayList<AuthenticationMethod> =
        AuthenticationMethod.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    fun getCachedGenres(): ArrayList<CurrentType> =
        CurrentType.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    fun getCachedTracks(): ArrayList<AccessLevel> =
        AccessLevel.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    /**
     * ConnectorType.Unknown is dropped here, although getConnectorTypes can return it for ids it
     * cannot match.
     */
    fun getCachedPlaylists(): ArrayList<ConnectorType> =
        ConnectorType.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    fun getPendingDownloads(): ArrayList<Amenity> =
        Amenity.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
    
    fun getPendingUploads(): ArrayList<AccessType> =
        AccessType.values()
            .filter { !it.name.equals("unknown", ignoreCase = true) }
            .toCollection(arrayListOf())
}

/**
 * Position is set only when both coordinates are present; with a latitude but a null longitude the
 * country gets a null position. iso2 becomes the model code.
 */
internal fun CountryEntity.toCountryModel() = CountryModel(
    id = id,
    name = name,
    code = iso2,
    position = if (latitude != null && longitude != null) LocationModel(latitude, longitude) else null,
    phoneInternationalCode = phoneInternationalCode,
)

/** Null without an iso2 code, which a CountryModel needs. */
internal fun OwnerCountryEntity.toOwnerCountryModel() = iso2?.let { code -> CountryModel(
    id = id,
    name = name,
    code = code,
    position = if (latitude != null && longitude != null) LocationModel(latitude, longitude) else null,
    phoneInternationalCode = phoneInternationalCode,
) }
