package app.telrefen.view

import kotlinx.coroutines.flow.FlowCollector

// Errors are ignored.
internal suspend fun setDefaultVehicleErrorCollector(collector: FlowCollector<*>, error: Throwable) {
}
