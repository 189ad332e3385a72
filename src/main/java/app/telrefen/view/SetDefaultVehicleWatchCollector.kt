package app.telrefen.view

// Emitted results are ignored.
internal suspend fun setDefaultVehicleWatchCollector(result: Unit) {
}
