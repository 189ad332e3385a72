/*
 * Builds a ServiceWithDispatcher from the scope's SettingsService and DataRepository, the same
 * inputs DataSourcePairFactory uses. VehicleStoreFactory requests this type as its only
 * dependency.
 */
package app.di.factories

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.ServiceWithDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWithDispatcherFactory : (Scope, ParametersHolder) -> ServiceWithDispatcher {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ServiceWithDispatcher {
        return ServiceWithDispatcher(
            scope.get(SettingsService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
