/*
 * Sends the new speed unit for the request's user through updateSpeedUnit, then emits the returned
 * settings once, wrapped in SpeedUnitSettingsResponse.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.UserSettingsModel
import app.result.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

class SetSpeedUnitSettingsCoroutine(
    private val useCase: ApiAndMapper,
    private val request: AuthenticatedTokenModel,
    private val unit: SpeedUnit
) {
    /**
     * If updateSpeedUnit throws, the exception leaves invoke and nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<SpeedUnitSettingsResponse>) {
        val settings: UserSettingsModel = useCase.service.updateSpeedUnit(
            request.userId,
            unit
        )
        collector.emit(
            SpeedUnitSettingsResponse(
                settings
            )
        )
    }
}
