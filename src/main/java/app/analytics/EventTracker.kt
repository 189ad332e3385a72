package app.analytics

import android.app.Activity
import analytics.AnalyticsEvent
import app.analytics.events.ChargemapEvent
import tracking.TrackedEvent

/** Logs a marketing event raised from a screen, under the event's name. */
object EventTracker {
    fun track(activity: Activity, event: ChargemapEvent) = object : AnalyticsEvent(), TrackedEvent {
        override val name = event.name
        override val params = mapOf<String, Any?>()
    }.send()
}
