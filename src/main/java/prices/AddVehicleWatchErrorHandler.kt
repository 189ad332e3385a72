/*
 * Accepts a collector and an error and does nothing with either.
 */
package prices

import kotlinx.coroutines.flow.FlowCollector

class AddVehicleWatchErrorHandler {
    @Suppress("RedundantSuspendModifier")
    suspend fun invoke(
        collector: FlowCollector<Unit>,
        e: Throwable,
    ) { }
}
