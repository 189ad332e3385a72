/*
 * Pairs the scope's SettingsService with its DataRepository in a new DataSourcePair.
 * SetDefaultVehicleUCFactory asks the scope for this type.
 */
package app.di.factories

import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.DataSourcePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourcePairFactory : (Scope, ParametersHolder) -> DataSourcePair {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DataSourcePair {
        return DataSourcePair(
            scope.get(SettingsService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
