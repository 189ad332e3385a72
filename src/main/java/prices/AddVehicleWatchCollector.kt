/*
 * Each emitted Unit value calls the onVehicleAdded callback once.
 */
package prices

class AddVehicleWatchCollector (
    private val onVehicleAdded: () -> Unit,
) {
    @Suppress("RedundantSuspendModifier")
    suspend fun emit(value: Unit) = onVehicleAdded()
}
