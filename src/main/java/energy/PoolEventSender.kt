package energy

import app.messages.MessageEvent
import app.util.helpers.postEventWithoutPrefix

/**
 * Click callback posting an unprefixed MessageEvent with its message text.
 */
class PoolEventSender(private val message: String) : () -> Unit {
    override fun invoke() {
        postEventWithoutPrefix(MessageEvent(message))
    }
}
