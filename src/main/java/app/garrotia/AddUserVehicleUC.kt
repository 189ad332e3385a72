/*
 * Adds a vehicle remotely; each emission tracks the event, then applies the vehicle to the session
 * user through UserUpdates.addVehicle with the given setDefault.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.DependencyPair
import events.AddUserVehicleEvent
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.model.Vehicle
import app.session.UserSession
import users.UserUpdates

class AddUserVehicleUC(val repository: DependencyPair) : AnalyticsEvent(0) {
    /**
     * Yields null instead of a flow when there is no user or no vehicles list; the second argument
     * is true only for a user's first vehicle.
     */
    fun addVehicleFlow(vehicle: Vehicle, params: AddUserVehicleEvent.Params, setDefault: Boolean) =
        UserSession.getUser()?.vehicles?.let { vehicles ->
            repository.addUserVehicle(vehicle.version.id, vehicles.isEmpty())
                .onEach {
                    AddUserVehicleEvent(vehicle.version.id.toString(), params).track()

                    UserSession.userState.update { user ->
                        user?.let { UserUpdates.addVehicle(it, vehicle, setDefault) }
                    }
                }
        }
}
