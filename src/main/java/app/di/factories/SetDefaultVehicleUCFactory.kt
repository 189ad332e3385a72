/*
 * Creates a SetDefaultVehicleUC from the DataSourcePair resolved in the scope.
 * DataSourcePairFactory builds that type from a SettingsService and a DataRepository.
 */
package app.di.factories

import app.garrotia.SetDefaultVehicleUC
import app.usecases.DataSourcePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetDefaultVehicleUCFactory : (Scope, ParametersHolder) -> SetDefaultVehicleUC {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SetDefaultVehicleUC {
        return SetDefaultVehicleUC(
            scope.get(DataSourcePair::class, null, null)
        )
    }
}
