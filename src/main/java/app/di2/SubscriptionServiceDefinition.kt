/*
 * Returns the SubscriptionService override when present; otherwise builds a PlacesRepository on
 * the PlacesApi resolved from the scope, which must then be registered.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.PlacesApi
import app.remote.SubscriptionService
import app.repository.PlacesRepository

class SubscriptionServiceDefinition(@JvmField val override: SubscriptionService?) :
    (Scope, ParametersHolder) -> SubscriptionService {
  override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionService {
    return override ?: PlacesRepository(api = scope.get(PlacesApi::class, null, null) as PlacesApi)
  }
}
