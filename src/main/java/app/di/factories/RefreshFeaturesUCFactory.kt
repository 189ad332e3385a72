package app.di.factories

import app.garrotia.RefreshFeaturesUC
import app.usecases.PlacesServiceWithDispatcher
import app.usecases.StationApiBundle
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs StationApiBundle and PlacesServiceWithDispatcher, the latter built by its own factory.
 */
object RefreshFeaturesUCFactory : Lambda<RefreshFeaturesUC>(2),
    (c_2, a_2) -> RefreshFeaturesUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): RefreshFeaturesUC {
        // StationApiBundle comes first, PlacesServiceWithDispatcher second, matching the
        // constructor order.
        return RefreshFeaturesUC(
            scope.a(null, StationApiBundle::class, null),
            scope.a(null, PlacesServiceWithDispatcher::class, null)
        )
    }
}
