/*
 * Adapts the add-vehicle call to a flatMap-style transform: each incoming token starts an inner
 * flow whose emissions all go on to the outer collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class AddUserVehicleFlatMapLambda(
    private val isDefault: Boolean,
    private val vehicleSource: DependencyPair,
    private val vehicleId: Long
) : suspend (FlowCollector<Unit>, AuthenticatedTokenModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, token: AuthenticatedTokenModel) {
        collector.emitAll(
            flow {
                // The inner flow's own collector is passed in, so the call emits straight into it.
                AddUserVehicleUCInvoke(isDefault, vehicleSource, token, vehicleId)(this)
            }
        )
    }
}
