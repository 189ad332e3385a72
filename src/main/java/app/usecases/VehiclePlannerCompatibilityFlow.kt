/*
 * Emits the vehicle's planner compatibility for a token into the outer collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class VehiclePlannerCompatibilityFlow(
    public val deps: UserCacheDeps,
    public val id: Long,
) {

    /**
     * The inner flow body runs the continuation with the flow's own collector, and emitAll waits
     * for it to complete.
     */
    suspend operator fun invoke(
        emit: FlowCollector<GetVehiclePlannerCompatibilityUCResponse>,
        it: AuthenticatedTokenModel,
    ) = emit.emitAll(flow { VehiclePlannerCompatibilityContinuation(deps, id, it)(this) })
}
