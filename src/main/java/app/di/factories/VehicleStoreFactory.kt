/*
 * Creates a VehicleStore from the ServiceWithDispatcher resolved in the scope.
 * ServiceWithDispatcherFactory builds that type from a SettingsService and a DataRepository.
 */
package app.di.factories

import app.garrotia.VehicleStore
import app.usecases.ServiceWithDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehicleStoreFactory : (Scope, ParametersHolder) -> VehicleStore {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VehicleStore {
        return VehicleStore(
            scope.get(ServiceWithDispatcher::class, null, null)
        )
    }
}
