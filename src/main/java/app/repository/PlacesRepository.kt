/*
 * Serves SubscriptionService from a places API, running each call on the IO dispatcher and
 * converting the returned data with toPlace. A search query yields a list of places, and a place
 * id yields that place's details. An API failure is returned as ApiResult.Failure carrying the
 * same error.
 */
package app.repository

import app.model.Place2
import app.model.PlaceLightModel
import app.model.Subscription2
import app.remote.PlacesApi
import app.remote.SubscriptionService
import app.result.ApiResult
import app.result.AuthFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toPlace

class PlacesRepository(private val api: PlacesApi) : SubscriptionService {
    override suspend fun listSubscriptions(place: PlaceLightModel): ApiResult<Throwable, Subscription2> =
        withContext(Dispatchers.IO) {
            val create = api.getPlaceDetails(place.placeId)
            when (create) {
                is ApiResult.Failure -> ApiResult.Failure(create.error)
                is ApiResult.Success -> {
                    val model = create.value.toPlace()
                    // Only a detailed place is a valid result here
                    if (model !is Subscription2) throw AuthFailure
                    ApiResult.Success(model)
                }
            }
        }



    override suspend fun createSubscription(query: String): ApiResult<Throwable, List<Place2>> =
        withContext(Dispatchers.IO) {
            val places = api.getPlaces(query)
            when (places) {
                is ApiResult.Failure -> ApiResult.Failure(places.error)
                is ApiResult.Success -> ApiResult.Success(places.value.map { it.toPlace() })
            }
        }
}
