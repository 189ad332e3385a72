/*
 * Declares two suspending calls. One maps a PlaceLightModel to a Subscription2, and the other maps
 * a query string to a list of Place2.
 */
package app.remote

import app.model.PlaceLightModel
import app.model.Place2
import app.model.Subscription2
import app.result.ApiResult

interface SubscriptionService {
    suspend fun listSubscriptions(place: PlaceLightModel): ApiResult<Throwable, Subscription2>
    suspend fun createSubscription(query: String): ApiResult<Throwable, List<Place2>>
}
