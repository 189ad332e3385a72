package app.usecases

import app.model.RecoveredRouteModel
import app.model.VehicleVersionModel
import app.remote.MediaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class RecoverRouteUC(
	private val api: MediaService,
	private val dispatchers: ChargesLocalStore,
) {
	fun recoverRoute(
		tripId: Long,
		vehicle: VehicleVersionModel,
	): Flow<Result<RecoveredRouteModel>> {
		// Each new vehicles emission cancels any recovery still running and starts one again.
		return dispatchers.observeVehicles().flatMapLatest {
			flow {
				emit(
					api.recoverRoute(
						tripId,
						vehicle,
					),
				)
			}
		}.catch { emit(it.handleChargeCompatibilityError()) }
	}
}
