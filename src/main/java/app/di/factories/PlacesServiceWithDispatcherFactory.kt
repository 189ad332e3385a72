/*
 * Combines the scope's LoginService and DataRepository into a PlacesServiceWithDispatcher.
 * RefreshFeaturesUCFactory requests this type as its second constructor argument.
 */
package app.di.factories

import app.remote.LoginService
import app.usecases.DataRepository
import app.usecases.PlacesServiceWithDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlacesServiceWithDispatcherFactory : (Scope, ParametersHolder) -> PlacesServiceWithDispatcher {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlacesServiceWithDispatcher {
        return PlacesServiceWithDispatcher(
            scope.get(LoginService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
