package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ChargeEstimateModel
import app.result.emitToFlow
import korlibs.time.DateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream token to the charge estimate of [ChargeSessionFlowFactory.repository].
 *
 * @param useCase          the use case that estimates the charge.
 * @param evseId           the identifier of the charge point to estimate.
 * @param connectorModel   the connector of the charge station.
 * @param vehicle          the charging car.
 * @param battery          the battery status of the charging car.
 * @param date             the time from which the charge is estimated.
 */
class ChargeEstimateFlatMap(
        val useCase: ChargeSessionFlowFactory,
        val evseId: Long,
        val connectorModel: LiveConnectorModel,
        val vehicle: VehicleVersionModel,
        val battery: ChargeEstimateBatteryModel,
        val date: DateTime?
) : suspend (FlowCollector<ChargeEstimateModel>, AuthenticatedTokenModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ChargeEstimateModel>, token: AuthenticatedTokenModel) =
        emitToFlow(useCase.repository.estimateCharge(evseId, connectorModel, vehicle, battery, date, token.token.value), collector)
}
