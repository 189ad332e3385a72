/*
 * Push authorization click event with no data: params is always an empty map.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ClickedPushAuthorizationEvent : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Clicked Push Authorization"

    override val params: Map<String, Any?>
        get() = emptyMap()
}
