package app.di3

import app.model.VehicleModelModel
import app.picker.VehicleVersionLoader
import app.usecases.DependencyHolder

/**
 * Builds a VehicleVersionLoader per request from the first caller parameter and a resolved
 * DependencyHolder.
 */
object MainViewModelDefinition : Function2<w50.c_2, t50.a_2, VehicleVersionLoader> {
    override fun invoke(scope: w50.c_2, params: t50.a_2): VehicleVersionLoader {
        // Index 0 must hold a VehicleModelModel; a missing or mistyped parameter fails here.
        val modelTypeName = params.a<VehicleModelModel>(0, VehicleModelModel::class)
        return VehicleVersionLoader(modelTypeName, scope.a(null, DependencyHolder::class, null))
    }
}
