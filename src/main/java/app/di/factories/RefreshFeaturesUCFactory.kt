/*
 * Builds a RefreshFeaturesUC from a StationApiBundle and a PlacesServiceWithDispatcher resolved
 * from the scope. PlacesServiceWithDispatcherFactory assembles the latter from a LoginService and
 * a DataRepository.
 */
package app.di.factories

import app.garrotia.RefreshFeaturesUC
import app.usecases.PlacesServiceWithDispatcher
import app.usecases.StationApiBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RefreshFeaturesUCFactory : (Scope, ParametersHolder) -> RefreshFeaturesUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshFeaturesUC {
        return RefreshFeaturesUC(
            scope.get(StationApiBundle::class, null, null),
            scope.get(PlacesServiceWithDispatcher::class, null, null)
        )
    }
}
