/*
 * Provides a ProfileService: the non-null override, or an APINetworkPromotionsRepository whose
 * apiService is the scope's PromotionsApi and whose cache is its Storage. Both lookups happen only
 * when no override is set.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.promotions.PromotionsApi
import app.remote.ProfileService
import app.repository.APINetworkPromotionsRepository
import app.storage.Storage

class ProfileServiceDefinition(@JvmField val override: ProfileService?) :
    (Scope, ParametersHolder) -> ProfileService {
  override fun invoke(scope: Scope, params: ParametersHolder): ProfileService {
    return override
        ?: APINetworkPromotionsRepository(
            apiService = scope.get(PromotionsApi::class, null, null) as PromotionsApi,
            cache = scope.get(Storage::class, null, null) as Storage,
        )
  }
}
