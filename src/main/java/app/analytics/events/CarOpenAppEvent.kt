/*
 * Event sent when the car app opens; it has a name but no parameters.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class CarOpenAppEvent : AnalyticsEvent(), TrackedEvent {
    override val name = "Car Open App"
    override val params get() = mapOf<String, Any>()
}
