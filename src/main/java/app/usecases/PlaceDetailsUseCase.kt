package app.usecases

import app.errors.wrapThrowable
import app.model.Place
import app.model.PlaceLightModel
import app.model.Subscription
import app.remote.SubscriptionService
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PlaceDetailsUseCase(private val repository: SubscriptionService) {
    /**
     * Subscription is already complete and is emitted once as is; PlaceLightModel triggers a
     * remote call first.
     */
    fun observePlace(place: Place): Flow<GetPlaceDetailsResponse> =
        when (place) {
            is Subscription -> flowOf(GetPlaceDetailsResponse(place))
            // Light places are fetched in full before being emitted
            is PlaceLightModel -> flow { emitToFlow(repository.createSubscription(place).map { GetPlaceDetailsResponse(it)}, this) }.catch { throw wrapThrowable(it) }
        }
}
