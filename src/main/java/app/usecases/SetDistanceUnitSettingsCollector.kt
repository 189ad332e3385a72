package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.DistanceUnit
import kotlinx.coroutines.flow.FlowCollector

internal class SetDistanceUnitSettingsCollector(
  private val useCase: ChargeServiceWithDispatcher,
  private val params: AuthenticatedTokenModel,
  private val distanceUnit: DistanceUnit
) {

  suspend operator fun invoke(flow: FlowCollector<Any?>) {
    // The user id comes from the token given to the constructor, not from the emitted flow
    // value.
    val settingsResponse =
      useCase.service.updateDistanceUnit(params.userId, distanceUnit)
    // Emits exactly one response for each call.
    flow.emit(SetDistanceUnitSettingsUCResponse(settingsResponse))
  }
}
