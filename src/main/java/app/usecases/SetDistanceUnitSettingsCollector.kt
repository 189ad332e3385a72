package app.usecases

import app.model.UserSettingsModel
import app.result.DistanceUnit
import kotlinx.coroutines.flow.FlowCollector

internal class SetDistanceUnitSettingsCollector(
  private val settingsService: SetDistanceUnitSettingsUseCase,
  private val settings: UserSettingsModel,
  private val distanceUnit: DistanceUnit?
) {

  suspend fun emit(collector: FlowCollector<Any?>) {
    // The user id comes from the settings given to the constructor, not from the emitted flow
    // value.
    val settingsResponse =
      settingsService.service.getTimeline(settings.userId, distanceUnit)
    // Emits exactly one response for each call.
    collector.emit(SetDistanceUnitSettingsResponse(settingsResponse))
  }
}
