package app.telrefen.view

import kotlinx.coroutines.flow.FlowCollector

// Errors are ignored.
internal suspend fun addVehicleErrorCollector(collector: FlowCollector<*>, error: Throwable) {
}
