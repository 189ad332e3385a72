/*
 * Builds a SearchScreenViewModel from a Koin scope by resolving each of its four dependencies by
 * class and ignores the given parameters. The shared Instance is the factory that
 * SearchModuleDefinition registers. Resolution fails if any dependency has no definition in the
 * scope.
 */
package p8

import app.cache.PlaceHistoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.PlaceDetailsUseCase
import app.usecases.RepositoryHolder
import app.usecases.places.SavePlacesAsHistoryUC

internal class CarViewModelFactory : (Scope, ParametersHolder) -> SearchScreenViewModel {
    companion object {
        val Instance = CarViewModelFactory()
    }
    override fun invoke(scope: Scope, params: ParametersHolder): SearchScreenViewModel =
        SearchScreenViewModel(
            repository = scope.get(clazz = PlaceHistoryCache::class),
            remoteSource = scope.get(clazz = RepositoryHolder::class),
            placeProvider = scope.get(clazz = PlaceDetailsUseCase::class),
            userPrefs = scope.get(clazz = SavePlacesAsHistoryUC::class)
        )
}
