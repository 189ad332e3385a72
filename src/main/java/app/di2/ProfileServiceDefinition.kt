package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import app.promotions.PromotionsApi
import app.remote.ProfileService
import app.repository.APINetworkPromotionsRepository
import app.storage.Storage

/**
 * Returns the override when set; otherwise PromotionsApi and Storage must both resolve.
 */
class ProfileServiceDefinition(@JvmField val override: ProfileService?) :
    (KoinScope, DefinitionParams) -> ProfileService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ProfileService {
    // Storage is looked up from the scope here, not taken from the cached storage definitions.
    return override
        ?: APINetworkPromotionsRepository(
            api = scope.get(null, PromotionsApi::class, null) as PromotionsApi,
            storage = scope.get(null, Storage::class, null) as Storage,
        )
  }
}
