/*
 * Requests a TelreFen start for a station connector through the remote charges API and converts
 * the reply into a TelreFenWaitingStationModel.
 */
package app.repository

import app.charge.mapping.toWaitingStation as toTelreFenWaitingStationModel
import app.charging.model.TelreFenWaitingStationModel
import app.model.ConnectorType
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.community.requests.StartTelreFenRequest

/**
 * The connector type is sent as its slug; a failure keeps the original error, and only a success
 * has its value mapped.
 */
private suspend fun ApiChargesRepository.startTelreFenLambda(
    chargePointId: Long,
    stationId: Long,
    connectorId: Long,
    charger: ConnectorType,
    authToken: String
): ApiResult<Throwable, TelreFenWaitingStationModel> = when (
    val res = remoteChargesApi.startTelreFen(chargePointId, StartTelreFenRequest(stationId, connectorId, charger.slug), authToken)
) {
    is ApiResult.Failure -> ApiResult.Failure(res.error)
    is ApiResult.Success -> ApiResult.Success(res.value.toTelreFenWaitingStationModel())
}
