package app.remote

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.places.entities.PlaceEntity

/** Searches places by text, and fetches one place's details by its id. */
interface PlacesApi {
    suspend fun getPlaces(query: String): ApiResult<Throwable, List<PlaceEntity>>
    suspend fun getPlaceDetails(placeId: String): ApiResult<Throwable, PlaceEntity>
}
