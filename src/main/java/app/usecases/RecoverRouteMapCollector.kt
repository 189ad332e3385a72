/*
 * Adapts a downstream collector by wrapping each recovered route in RecoverRouteUCResponse before
 * passing it on.
 */
package app.usecases

import app.model.RecoveredRouteModel
import kotlinx.coroutines.flow.FlowCollector

class RecoverRouteMapCollector<T>(
    val downstream: FlowCollector<RecoverRouteUCResponse>
) : FlowCollector<RecoveredRouteModel> {
    override suspend fun emit(value: RecoveredRouteModel) {
        this.downstream.emit(RecoverRouteUCResponse(content = value))
    }
}
