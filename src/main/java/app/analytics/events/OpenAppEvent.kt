/*
 * Event sent when the app opens; it has a name but no parameters.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class OpenAppEvent : AnalyticsEvent(), TrackedEvent {
    override val name = "Open App"
    override val params get() = mapOf<String, Any>()
}
