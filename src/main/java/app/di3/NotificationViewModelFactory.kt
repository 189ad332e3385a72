/*
 * Koin factory that builds a VehicleModelLoader for a caller-supplied VehicleBrandModel, with
 * DataSourceConverterPair resolved from the scope.
 */
package app.di3

import app.model.VehicleBrandModel
import app.picker.VehicleModelLoader
import app.usecases.DataSourceConverterPair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationViewModelFactory :
    Function2<Scope, ParametersHolder, VehicleModelLoader> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): VehicleModelLoader {
        // The brand must be the first parameter, or this destructuring fails.
        val (brand: VehicleBrandModel) = p2
        return VehicleModelLoader(brand, p1.get<DataSourceConverterPair>())
    }
}
