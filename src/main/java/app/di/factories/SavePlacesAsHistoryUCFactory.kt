/*
 * Creates a SavePlacesAsHistoryUC over the PlaceHistoryCache found in the scope. Each call
 * constructs a fresh use case, while the cache's lifetime follows its own Koin definition.
 */
package app.di.factories

import app.cache.PlaceHistoryCache
import app.usecases.places.SavePlacesAsHistoryUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SavePlacesAsHistoryUCFactory : (Scope, ParametersHolder) -> SavePlacesAsHistoryUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SavePlacesAsHistoryUC {
        return SavePlacesAsHistoryUC(
            scope.get(PlaceHistoryCache::class, null, null)
        )
    }
}
