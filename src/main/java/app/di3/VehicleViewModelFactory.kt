package app.di3

import app.picker.VehicleBrandLoader
import app.usecases.ServiceAndRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a VehicleBrandLoader from the ServiceAndRepository resolved from the scope.
 */
object VehicleViewModelFactory : Function2<Scope, ParametersHolder, VehicleBrandLoader> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): VehicleBrandLoader = VehicleBrandLoader(p1.get<ServiceAndRepository>())
}
