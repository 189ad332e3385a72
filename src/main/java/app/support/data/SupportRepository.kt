package app.support.data

import app.model.LocationModel
import app.model2.GeocodedAddressModel
import app.result.ApiResult

/** Turns a position into a postal address and an address into a position (see ReleaseLocationRepositoryImpl). */
interface SupportRepository {
    suspend fun submit(location: LocationModel): ApiResult<Throwable, GeocodedAddressModel>
    suspend fun fetchCategory(query: String): ApiResult<Throwable, LocationModel>
}
