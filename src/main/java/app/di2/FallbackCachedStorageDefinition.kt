package app.di2

import ads.AdFactory
import injection.KoinScope
import parameters.DefinitionParams
import app.storage.CachedStorage

/**
 * Same as the default cached storage definition: without an override both give the one AdFactory
 * instance.
 */
class FallbackCachedStorageDefinition(@JvmField val override: CachedStorage?) :
    (KoinScope, DefinitionParams) -> CachedStorage {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CachedStorage {
    return override ?: AdFactory.cachedStorageLazy.value
  }
}
