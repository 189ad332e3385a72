package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import places.PlacesApi
import app.remote.SubscriptionService
import app.repository.PlacesRepository

/**
 * Returns the override when set, else a PlacesRepository on the scope's PlacesApi.
 */
class SubscriptionServiceDefinition(@JvmField val override: SubscriptionService?) :
    (KoinScope, DefinitionParams) -> SubscriptionService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): SubscriptionService {
    // A missing or mistyped PlacesApi binding fails this call.
    return override ?: PlacesRepository(placesApi = scope.get(null, PlacesApi::class, null) as PlacesApi)
  }
}
