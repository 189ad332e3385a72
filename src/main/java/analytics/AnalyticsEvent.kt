package analytics

import app.analytics.ListenerDispatcher

/**
 * Base of the app's events: analytics events, user properties and the messages of the event bus.
 * Some subclasses pass a classId; nothing reads it.
 */
abstract class AnalyticsEvent(classId: Int = 0) {

    /** Hands this event to every tracker installed in [ListenerDispatcher]. */
    fun send() {
        ListenerDispatcher.listeners.forEach { it.logEvent(this) }
    }

    fun post() = send()

    fun postEvent() = send()

    fun track() = send()

    fun report() = send()
}
