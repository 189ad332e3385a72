/*
 * Loads charge compatibility for a trip and vehicle using the token from each value that
 * observeVehicles emits, and rethrows any failure through reporterError.
 */
package app.usecases

import app.charge.model.ChargeCompatibilityModel
import app.result.emitToFlow
import app.model.VehicleVersionModel
import app.remote.MediaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import reporting.reporterError

internal class RecoverRouteUC(
	private val api: MediaService,
	private val dispatchers: ChargesLocalStore,
) {
	fun recoverRoute(
		tripId: Long,
		vehicle: VehicleVersionModel,
	): Flow<ChargeCompatibilityModel> {
		// flatMapLatest cancels an unfinished request when a newer value arrives, so only the
		// latest token's result reaches collectors.
		return dispatchers.observeVehicles().flatMapLatest {
			flow {
				emitToFlow(
					api.getChargeCompatibility(
						tripId,
						vehicle,
						it.token.value,
					),
					this,
				)
			}
		}.catch { throw reporterError(it) }
	}
}
