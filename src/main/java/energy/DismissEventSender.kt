package energy

import app.messages.MessageFlagEvent
import app.util.helpers.postEventWithoutPrefix

/**
 * Callback posting an unprefixed MessageFlagEvent for its message, flag true.
 */
class DismissEventSender(private val message: String) : () -> Unit {
    override fun invoke() {
        postEventWithoutPrefix(MessageFlagEvent(message, true))
    }
}
