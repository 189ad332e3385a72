/*
 * Builds a VehicleVersionLoader from the VehicleModelModel passed at index 0 and a
 * DependencyHolder taken from the resolving scope.
 */
package app.di3

import app.model.VehicleModelModel
import app.picker.VehicleVersionLoader
import app.usecases.DependencyHolder

object MainViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, VehicleVersionLoader> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): VehicleVersionLoader {
        val modelTypeName = params.elementAt<VehicleModelModel>(0, VehicleModelModel::class)
        // DependencyHolder is looked up with no qualifier and no parameters, so its unqualified
        // registration is the one used.
        return VehicleVersionLoader(modelTypeName, scope.get(DependencyHolder::class, null, null))
    }
}
