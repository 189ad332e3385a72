/*
 * Yields the constructor's override if non-null, else falls back to
 * AdFactory.cachedStorageLazy.value, without reading the scope or the parameters.
 */
package app.di2

import ads.AdFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.storage.CachedStorage

class FallbackCachedStorageDefinition(@JvmField val override: CachedStorage?) :
    (Scope, ParametersHolder) -> CachedStorage {
  override fun invoke(scope: Scope, params: ParametersHolder): CachedStorage {
    return override ?: AdFactory.cachedStorageLazy.value
  }
}
