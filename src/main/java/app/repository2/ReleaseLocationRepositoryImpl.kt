/*
 * Looks up locations with the platform Geocoder on the IO dispatcher. submit turns coordinates
 * into a postal address model, and fetchCategory turns a text query into coordinates. Both ask for
 * a single result. A missing geocoder or an empty answer becomes NotFoundException inside
 * ApiResult.
 */
package app.repository2

import app.model.LocationModel
import app.model2.GeocodedAddressModel
import app.result.ApiResult
import app.result.errorMaybe
import app.result.successMaybe
import app.support.data.SupportRepository
import com.lorravo.core.utils.extensions.exceptions.NotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal class ReleaseLocationRepositoryImpl : SupportRepository {

    /**
     * GeocoderFactory builds it on first use, and the same instance then serves every later call.
     */
    private val geocoder by lazy(GeocoderFactory)

    override suspend fun submit(location: LocationModel): ApiResult<Throwable, GeocodedAddressModel> {
        return withContext(Dispatchers.IO) {
            // Without a geocoder backend the lookup cannot run, so the else branch reports
            // NotFoundException.
            if (android.location.Geocoder.isPresent()) {
                val firstOrNull =
                    (try {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        // An IOException from the network or service becomes an error result
                        // instead of escaping the coroutine.
                        return@withContext errorMaybe(e)
                    })
                        ?.firstOrNull()
                        ?: return@withContext errorMaybe(NotFoundException())
                // A null list and an empty list both end as NotFoundException above. Each address
                // field read below may be null and is passed on as it is.
                val zip = firstOrNull
                    .postalCode
                val number = firstOrNull
                    .subThoroughfare
                val streetName = firstOrNull
                    .thoroughfare
                val city = firstOrNull
                    .locality
                val countryCode = firstOrNull
                    .countryCode
                // countryCode is passed by name. The other four go by position as zip, city,
                // street name, then number, which is not the order they were read in.
                successMaybe(
                    GeocodedAddressModel(
                        zip,
                        city,
                        streetName,
                        number,
                        countryCode = countryCode
                    )
                )
            } else {
                errorMaybe(
                    NotFoundException()
                )
            }
        }
    }

    override suspend fun fetchCategory(query: String): ApiResult<Throwable, LocationModel> =
        withContext(Dispatchers.IO) {
            if (android.location.Geocoder.isPresent()) {
                // A query with no match gives null here, which becomes NotFoundException. An
                // IOException from the geocoder is not caught and reaches the caller.
                val address = geocoder.getFromLocationName(query, 1)
                    ?.firstOrNull()
                    ?.let { LocationModel(it.latitude, it.longitude) }

                (address)?.let { successMaybe(it) } ?:
                errorMaybe(NotFoundException())

            } else {
                errorMaybe(NotFoundException())
            }
        }

}
