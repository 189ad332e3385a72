/*
 * Sets the default vehicle remotely every time it is collected, but mirrors the change into the
 * session user only when setDefault is true.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.DataSourcePair
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.model.Vehicle
import app.session.UserSession
import users.UserUpdates

class SetDefaultVehicleUC(val repository: DataSourcePair) : AnalyticsEvent(0) {
    fun setDefaultVehicleFlow(vehicle: Vehicle, setDefault: Boolean) =
        repository.setUserDefaultVehicle(vehicle.version.id)
            .onEach {
                // A null user stays null; otherwise UserUpdates.setDefaultVehicle builds the new
                // user.
                if (setDefault) {
                    UserSession.userState.update { user ->
                        user?.let { UserUpdates.setDefaultVehicle(it, vehicle) }
                    }
                }
            }
}
