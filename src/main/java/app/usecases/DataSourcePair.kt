/*
 * Pairs a remote settings service with a local charges store and uses items from the local store's
 * stream to authenticate a call that sets the default vehicle.
 */
package app.usecases

import app.remote.SettingsService
import app.result.emitToFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Each item from observeVehicles gives the userId and raw token value for the server call, and
 * flatMapLatest cancels a pending call when a newer item arrives.
 */
class DataSourcePair(
    val remote: SettingsService,
    val local: ChargesLocalStore,
) {
    /** Makes the vehicle the signed-in user's default one on the server. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun setUserDefaultVehicle(vehicleId: Long): Flow<Unit> = local.observeVehicles().flatMapLatest { token ->
        flow { emitToFlow(remote.setDefaultVehicle(vehicleId, token.userId, token.token.value), this) }
    }
}
