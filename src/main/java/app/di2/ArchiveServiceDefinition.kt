package app.di2

import app.offers.SubscriptionApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ArchiveService
import app.repository.SubscriptionsRepositoryImpl

/**
 * Returns the override when set, else a SubscriptionsRepositoryImpl on the scope's SubscriptionApi.
 */
class ArchiveServiceDefinition(@JvmField val override: ArchiveService?) :
    (Scope, ParametersHolder) -> ArchiveService {
  override fun invoke(scope: Scope, params: ParametersHolder): ArchiveService {
    return override
        ?: SubscriptionsRepositoryImpl(api = scope.get(SubscriptionApi::class, null, null) as SubscriptionApi)
  }
}
