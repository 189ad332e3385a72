/*
 * Callback posting an unprefixed MessageFlagEvent for its message, flag false.
 */
package energy

import app.messages.MessageFlagEvent
import app.util.helpers.postEventWithoutPrefix

class ConfirmEventSender(private val message: String) : () -> Unit {
    override fun invoke() {
        postEventWithoutPrefix(MessageFlagEvent(message, false))
    }
}
