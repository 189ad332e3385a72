/*
 * Turns a place into a flow of place-details responses by branching on its runtime type. A place
 * of type app.model.Subscription2, imported as Subscription, is emitted directly as a one-value
 * flow. A PlaceLightModel triggers listSubscriptions on the SubscriptionService, and the mapped
 * result goes through emitToFlow. Any other place yields a flow that completes with no values.
 */
package app.usecases

import app.errors.mapError as wrapThrowable
import app.model.Place
import app.model.PlaceLightModel
import app.model.Subscription2 as Subscription
import app.usecases.GetPlaceDetailsUCResponse as GetPlaceDetailsResponse
import app.remote.SubscriptionService
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PlaceDetailsUseCase(private val repository: SubscriptionService) {
    /**
     * The light-place flow is cold, so the service call runs again for each collection, and any
     * exception raised upstream is rethrown after passing through mapError.
     */
    fun observePlace(place: Place): Flow<GetPlaceDetailsResponse> =
        when (place) {
            is Subscription -> flowOf(GetPlaceDetailsResponse(place))
            // Light places are fetched in full before being emitted
            is PlaceLightModel -> flow { emitToFlow(repository.listSubscriptions(place).map { GetPlaceDetailsResponse(it)}, this) }.catch { throw wrapThrowable(it) }
            // Other places have no details to fetch.
            else -> emptyFlow()
        }
}
