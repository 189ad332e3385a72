/*
 * Keeps the chosen SpeedUnit. For each request it builds a SetSpeedUnitSettingsCoroutine from that
 * unit and the request, and runs it inside a cold flow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SetSpeedUnitFlatMapCoroutine(
    private val useCase: ApiAndMapper,
    private val unit: SpeedUnit
) {
    // Forwards everything the per-request flow emits to the downstream collector.
    suspend operator fun invoke(
        collector: FlowCollector<SpeedUnitSettingsResponse>,
        request: AuthenticatedTokenModel
    ) {
        collector.emitAll(flow<SpeedUnitSettingsResponse> {
            // The inner coroutine is rebuilt on each call because the request supplies the user id
            // for the update.
            SetSpeedUnitSettingsCoroutine(
                useCase,
                request,
                unit
            ).invoke(this)
        })
    }
}
