package energy

import app.messages.EmptyEvent
import app.util.helpers.postEventWithoutPrefix

/**
 * Callback posting a new unprefixed EmptyEvent on every invocation.
 */
object EmptyEventSender : () -> Unit {
    override fun invoke() {
        postEventWithoutPrefix(EmptyEvent())
    }
}
