package app.analytics

import app.analytics2.AnalyticsListener
import app.tracking.UserProperty

/**
 * Forwards user properties to every registered listener.
 */
object ListenerDispatcher {

    /**
     * Replacing the list swaps all listeners at once; an empty list makes dispatch a no-op.
     */
    var listeners: List<AnalyticsListener> = emptyList()


    fun dispatch(property: UserProperty) {
        listeners.forEach { listener ->
            listener.track(property)
        }
    }

}
