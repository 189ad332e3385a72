/*
 * Builds a UserVehiclesViewModel from the Vehicle passed at index 0, plus a VehicleStore and an
 * AddUserVehicleUC resolved from the scope.
 */
package app.di3

import app.model.Vehicle
import app.garrotia.AddUserVehicleUC
import app.garrotia.VehicleStore
import app.uservehicle.UserVehiclesViewModel

object TripleDependencyViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UserVehiclesViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UserVehiclesViewModel {
        val vehicle = params.elementAt<Vehicle>(0, Vehicle::class)
        // Both dependencies are resolved on every call, so each new view model gets whatever those
        // registrations return at that moment.
        return UserVehiclesViewModel(
            vehicle,
            scope.get(VehicleStore::class, null, null),
            scope.get(AddUserVehicleUC::class, null, null),
        )
    }
}
