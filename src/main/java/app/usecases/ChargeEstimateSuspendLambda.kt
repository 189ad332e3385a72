/*
 * Runs one charge estimate request and emits its outcome. A stale start time is replaced first.
 * The repository from flowFactory is then called with the session's token value. A success is
 * reported to the analytics tracker. The result is then rewrapped as a use-case response and
 * handed to emitToFlow with the collector.
 */
package app.usecases

import injection.AnalyticsHolder
import app.charge.model.ChargeEstimateBatteryModel
import app.model.AuthenticatedTokenModel
import app.model.LiveConnectorModel
import app.model.VehicleVersionModel
import app.result.ApiResult
import app.result.emitToFlow
import korlibs.time.DateTime
import kotlinx.coroutines.flow.FlowCollector

class ChargeEstimateSuspendLambda(
    private val flowFactory: ChargeSessionFlowFactory,
    private val chargerId: Long,
    private val chargeFilter: LiveConnectorModel,
    private val connectorFilter: VehicleVersionModel,
    private val location: ChargeEstimateBatteryModel,
    private val userLocation: DateTime?,
    private val session: AuthenticatedTokenModel,
) : suspend (FlowCollector<ApiResult<Throwable, GetChargeEstimateUCResponse>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetChargeEstimateUCResponse>>) {
        val repository = flowFactory.repository
        // An outdated start date is replaced by the current time
        val tripLocalStartDate = userLocation?.let { sourceTime ->
            if (sourceTime.unixMillisLong + 60_000 < System.currentTimeMillis()) {
                // The start time counts as stale once it is over 60 000 ms old. A time 90 000 ms
                // ago fails the check and becomes now; one 30 000 ms ago is kept; a null start
                // time stays null.
                DateTime.now()
            } else {
                sourceTime
            }
        }
        // Failures arrive as a value here, not an exception, so the step below must branch on the
        // result type.
        val chargeEstimateResult = repository.estimateCharge(
            chargerId, chargeFilter, connectorFilter, location, tripLocalStartDate,
            session.token.value
        )
        if (chargeEstimateResult is ApiResult.Success) {
            val estimateResponse = chargeEstimateResult.value
            // Tracking runs only on success and is skipped when no tracker is set. location.min
            // and location.max are sent with the response's start date, vehicle version id and
            // connector type.
            AnalyticsHolder.tracker?.trackSimulatorSuccess(
                estimateResponse.startDate, estimateResponse.vehicleVersion.id,
                estimateResponse.connector.type, location.min, location.max
            )
        }
        (
            when (chargeEstimateResult) {
                is ApiResult.Failure -> ApiResult.Failure(chargeEstimateResult.error)
                is ApiResult.Success -> ApiResult.Success(GetChargeEstimateUCResponse(chargeEstimateResult.value))
            }).emitToFlow(flowCollector)
    }
}
