/*
 * Declares suspending lookup calls for reference lists, such as countries, connector types,
 * networks, station manufacturers, and vehicle brands, models and versions. Most of them take a
 * query string alone, a query plus a code, or a Long id plus a locale string. getStationModels
 * pairs an id with a query instead.
 */
package app.remote

import app.model.ConnectorType
import app.model.CountryModel
import app.model.NetworkModel
import app.model.StationManufacturerModel
import app.model.StationModel2
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.result.ApiResult

/**
 * The list calls suspend and return typed ApiResult lists.
 */
interface CollectionService {
    suspend fun getStationModels(id: Long, query: String): ApiResult<Throwable, List<StationModel2>>
    /**
     * Two calls return CountryModel lists: this one takes only a query, while
     * autocompleteI18nCountries also takes a code string.
     */
    suspend fun getCountries(query: String): ApiResult<Throwable, List<CountryModel>>
    suspend fun getConnectorTypes(id: Long, locale: String): ApiResult<Throwable, List<ConnectorType>>
    /**
     * Shares the two-String signature with autocompleteI18nCountries, so swapped arguments or a
     * call to the wrong method compile without complaint.
     */
    suspend fun getAutocompleteNetworks(query: String, code: String): ApiResult<Throwable, List<NetworkModel>>
    suspend fun autocompleteI18nCountries(query: String, code: String): ApiResult<Throwable, List<CountryModel>>
    suspend fun getStationManufacturers(query: String): ApiResult<Throwable, List<StationManufacturerModel>>
    suspend fun getVehicleBrands(query: String): ApiResult<Throwable, List<VehicleBrandModel>>
    suspend fun getVehicleVersions(id: Long, locale: String): ApiResult<Throwable, List<VehicleVersionModel>>
    /**
     * Shares the Long-plus-String signature with getVehicleVersions and getConnectorTypes, so the
     * compiler cannot catch a call to the wrong one of these three.
     */
    suspend fun getVehicleModels(id: Long, locale: String): ApiResult<Throwable, List<VehicleModelModel>>
}
