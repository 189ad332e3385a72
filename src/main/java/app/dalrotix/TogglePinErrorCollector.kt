/*
 * Catch handler for the pin toggle flow in getPoolBySlug; it emits nothing, so collection just
 * ends after an error.
 */
package app.dalrotix

import app.model2.PinStatus
import kotlinx.coroutines.flow.FlowCollector

class TogglePinErrorCollector : suspend (FlowCollector<PinStatus>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PinStatus>, error: Throwable) {
        // Toggle failures are swallowed
    }
}
