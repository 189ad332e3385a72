package app.dalrotix

import app.model2.PinStatus

/**
 * Collector for pin status updates that ignores every value.
 */
class TogglePinCollector : suspend (PinStatus) -> Unit {

    override suspend fun invoke(status: PinStatus) {
        // A pin status update needs no handling here
    }
}
