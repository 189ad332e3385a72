package app.di3

import app.model.Vehicle
import app.garrotia.AddUserVehicleUC
import app.garrotia.VehicleStore
import app.uservehicle.UserVehiclesViewModel

/**
 * Parameter order matters: the vehicle comes from index 0, the two collaborators from the scope.
 */
object TripleDependencyViewModelDefinition : Function2<w50.c_2, t50.a_2, UserVehiclesViewModel> {
    override fun invoke(scope: w50.c_2, params: t50.a_2): UserVehiclesViewModel {
        // Callers must pass a Vehicle first, before the scope supplies VehicleStore and
        // AddUserVehicleUC.
        val vehicle = params.a<Vehicle>(0, Vehicle::class)
        return UserVehiclesViewModel(
            vehicle,
            scope.a(null, VehicleStore::class, null),
            scope.a(null, AddUserVehicleUC::class, null),
        )
    }
}
