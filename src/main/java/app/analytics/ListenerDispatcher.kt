/*
 * Holds a replaceable list of trackers. dispatch hands one event to each tracker in list order and
 * does nothing while the list is empty.
 */
package app.analytics

import analytics.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Forwards user properties to every registered listener.
 */
object ListenerDispatcher {

    var listeners: List<AnalyticsTracker> = emptyList()


    fun dispatch(property: AnalyticsEvent) {
        listeners.forEach { listener ->
            listener.setUserProperty(property)
        }
    }

}
