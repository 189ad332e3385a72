/*
 * Turns one token into the emissions of a distance-unit settings update:
 * SetDistanceUnitSettingsCollector writes into an inner flow whose values are forwarded
 * downstream.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.DistanceUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SetDistanceUnitFlatMapLatest(
    private val useCase: ChargeServiceWithDispatcher,
    private val distanceUnit: DistanceUnit,
) {
    // Emits everything produced by the settings update for the latest token.
    suspend operator fun FlowCollector<Any?>.invoke(token: AuthenticatedTokenModel) {
        // Because of the flow builder, the update runs only when emitAll collects it, inside this
        // call.
        emitAll(
            flow {
                val response = SetDistanceUnitSettingsCollector(
                    useCase = useCase,
                    params = token,
                    distanceUnit = distanceUnit,
                )
                response(flow = this)
            }
        )
    }
}
