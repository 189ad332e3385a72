package users

import app.model.AuthenticatedUserModel
import app.model.UserVehicleModel
import app.model.Vehicle

/** The signed-in user after a change to the vehicles, as the app keeps it until the next refresh. */
object UserUpdates {
    /** Adds [vehicle]; made the default, it takes that place from the others. */
    fun addVehicle(user: AuthenticatedUserModel, vehicle: Vehicle, setDefault: Boolean) = user.copy(
        vehicles = user.vehicles.map { if (setDefault) it.copy(isDefault = false) else it } + UserVehicleModel(vehicle, setDefault)
    )

    fun setDefaultVehicle(user: AuthenticatedUserModel, vehicle: Vehicle) = user.copy(
        vehicles = user.vehicles.map { it.copy(isDefault = it.vehicle.version.id == vehicle.version.id) }
    )
}
