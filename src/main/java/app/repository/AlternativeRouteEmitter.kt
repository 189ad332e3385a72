/*
 * Emits an empty list of alternative routes to the receiving collector.
 */
package app.repository

import app.model.RouteModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<RouteModel>>.emitEmptyAlternatives() {
    emit(emptyList())
}
