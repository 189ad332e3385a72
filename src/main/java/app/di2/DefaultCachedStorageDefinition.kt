package app.di2

import ads.AdFactory
import injection.KoinScope
import parameters.DefinitionParams
import app.storage.CachedStorage

/**
 * Returns the override when set, else the shared lazy storage from AdFactory.
 */
class DefaultCachedStorageDefinition(@JvmField val override: CachedStorage?) :
    (KoinScope, DefinitionParams) -> CachedStorage {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CachedStorage {
    // The lazy value is created once, so every call without an override shares that instance.
    return override ?: AdFactory.cachedStorageLazy.value
  }
}
