/*
 * Holds a settings service and a local store, and turns each value from the store's vehicle
 * observation into one add-vehicle request that uses that value's user id and token.
 */
package app.usecases

import app.remote.SettingsService
import app.result.emitToFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class DependencyPair(
    val repository: SettingsService,
    val apiClient: ChargesLocalStore
) {
    /** Adds the vehicle with the signed-in user's token, as the default one when [isDefault]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun addUserVehicle(vehicleId: Long, isDefault: Boolean): Flow<Unit> = apiClient.observeVehicles().flatMapLatest { token ->
        flow {
            val token2 = token.token.value
            // Because of flatMapLatest, a newer store value cancels the request still running for
            // the older one.
            emitToFlow(if (isDefault) repository.addSelectedVehicle(vehicleId, token.userId, token2) else repository.addVehicle(vehicleId, token.userId, token2), this)
        }
    }
}
