/*
 * Drops every session-user vehicle whose version id equals the given vehicle's; a null user stays
 * null, while a null vehicles list makes the !! throw.
 */
package app.garrotia

import kotlinx.coroutines.flow.update
import app.model.UserVehicleModel
import app.session.UserSession

class DeleteVehicleCoroutine(private val vehicle: UserVehicleModel) {
    operator fun invoke() {
        UserSession.userState.update { currentUser ->
            currentUser?.let { user ->
                val vehicles = user.vehicles!!.toMutableList().filter { it.vehicle.version.id != vehicle.vehicle.version.id }
                user.copy(vehicles = vehicles)
            }
        }
    }
}
