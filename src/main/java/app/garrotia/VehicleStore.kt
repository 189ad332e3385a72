/*
 * Deletes a vehicle remotely by its version id; flatMapLatest reissues the delete, cancelling any
 * in-flight one, whenever the credential flow emits again. Session state is not changed here;
 * DeleteVehicleCoroutine removes by the same version id locally.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.model.UserVehicleModel
import app.result.emitToFlow
import app.usecases.ServiceWithDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class VehicleStore(val repository: ServiceWithDispatcher) : AnalyticsEvent(0) {
    /** Removes [vehicle] from the signed-in user's vehicles, with the user's token. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun deleteVehicle(vehicle: UserVehicleModel): Flow<Unit> = repository.dispatcher.observeVehicles().flatMapLatest { token ->
        flow { emitToFlow(repository.service.deleteVehicle(token.userId, vehicle.vehicle.version.id, token.token.value), this) }
    }
}
