/*
 * Gives the override when it is non-null, otherwise AdFactory.cachedStorageLazy.value; neither the
 * scope nor the parameters are read.
 */
package app.di2

import ads.AdFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.storage.CachedStorage

class DefaultCachedStorageDefinition(@JvmField val override: CachedStorage?) :
    (Scope, ParametersHolder) -> CachedStorage {
  override fun invoke(scope: Scope, params: ParametersHolder): CachedStorage {
    return override ?: AdFactory.cachedStorageLazy.value
  }
}
