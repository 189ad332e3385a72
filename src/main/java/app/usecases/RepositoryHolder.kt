package app.usecases

import app.model.Place2
import app.remote.SubscriptionService
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps a SubscriptionService so that it can be handed on as one holder object.
 */
class RepositoryHolder(
    val repository: SubscriptionService
) {
    /** The places found for [query], once; a failed search ends the flow with its error. */
    fun findPlaces(query: String): Flow<List<Place2>> = flow {
        when (val result = repository.createSubscription(query)) {
            is ApiResult.Success -> emit(result.value)
            is ApiResult.Failure -> throw result.error
        }
    }
}
