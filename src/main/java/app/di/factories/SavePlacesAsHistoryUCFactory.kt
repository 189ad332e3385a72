package app.di.factories

import app.cache.PlaceHistoryCache
import app.usecases.places.SavePlacesAsHistoryUC
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps PlaceHistoryCache, so that cache must be registered wherever this factory is.
 */
object SavePlacesAsHistoryUCFactory : Lambda<SavePlacesAsHistoryUC>(2),
    (c_2, a_2) -> SavePlacesAsHistoryUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): SavePlacesAsHistoryUC {
        // Single unqualified lookup; params are never read.
        return SavePlacesAsHistoryUC(
            scope.a(null, PlaceHistoryCache::class, null)
        )
    }
}
