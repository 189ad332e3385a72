package app.telrefen.view

// Emitted results are ignored.
internal suspend fun addVehicleWatchCollector(result: Unit) {
}
