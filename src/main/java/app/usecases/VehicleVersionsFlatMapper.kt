/*
 * Emits every result of a vehicle-versions request into the collecting flow. The request is made
 * with a vehicle id and the raw value of an anonymous token.
 */
package app.usecases

import app.model.AnonymousTokenModel
import app.model.VehicleVersionModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Result<List<VehicleVersionModel>>>.flatMapVehicleVersions(
	anonymousToken: AnonymousTokenModel,
	vehicleService: VehicleVersionsInvoke,
	id: Long,
) {
	emitVehicleVersions(
		vehicleService,
		id,
		anonymousToken.token.value,
	)
}

private suspend fun FlowCollector<Result<List<VehicleVersionModel>>>.emitVehicleVersions(
	vehicleService: VehicleVersionsInvoke,
	id: Long,
	token: String,
) {
	// emitAll collects the flow that vehicleService returns and forwards each item until that flow
	// completes.
	emitAll(
		vehicleService(
			id,
			token,
		),
	)
}
