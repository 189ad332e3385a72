/*
 * Builds a stream of charge estimates that restarts each time the vehicles observed from
 * dispatcher change. Each upstream emission goes to ChargeEstimateFlatMap along with the fixed
 * request id, connector, vehicle, battery levels and time. Because transformLatest is used, work
 * for an older emission is cancelled once a newer one arrives. Exceptions from upstream or the
 * transform are passed to ChargeEstimateErrorHandler through catch.
 */
package app.usecases

import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ChargeEstimateModel
import korlibs.time.DateTime
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.remote.MediaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

class ChargeSessionFlowFactory(
    val repository: MediaService,
    val dispatcher: DataRepository,
) {
    fun chargeFlow(
        requestId: Long,
        connector: LiveConnectorModel,
        vehicle: VehicleVersionModel,
        batteryLevels: ChargeEstimateBatteryModel,
        dateTime: DateTime?,
    ): Flow<ChargeEstimateModel> {
        val handler = ChargeEstimateErrorHandler<ChargeEstimateModel>()
        return dispatcher
            .observeVehicles()
            .transformLatest(
                ChargeEstimateFlatMap(
                    this,
                    requestId,
                    connector,
                    vehicle,
                    batteryLevels,
                    dateTime,
                ),
            )
            .catch(handler)
    }
}
