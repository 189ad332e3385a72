package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.charge.model.ChargeEstimateBatteryModel
import app.time.EstimateDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Maps each upstream token to the charge estimate flow of [GetChargeEstimateUC].
 *
 * @param upstream         the authenticated token flow.
 * @param useCase          the use case that estimates the charge.
 * @param evseId           the identifier of the charge point to estimate.
 * @param connectorModel   the connector of the charge station.
 * @param vehicle          the charging car.
 * @param battery          the battery status of the charging car.
 * @param date             the time from which the charge is estimated.
 */
private inline fun ChargeEstimateFlatMap(
        upstream: Flow<AuthenticatedTokenModel>,
        useCase: GetChargeEstimateUC,
        evseId: Long,
        connectorModel: LiveConnectorModel,
        vehicle: VehicleVersionModel,
        battery: ChargeEstimateBatteryModel,
        date: EstimateDate
) = upstream.flatMapLatest { token ->
    flow { emitAll(useCase.chargeFlow(evseId, connectorModel, vehicle, battery, date, token)) }
}
