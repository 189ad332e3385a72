/*
 * Parameterless event: params is always empty, so only the fixed name identifies it.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class OpenTeslaLinkingLinkEvent : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Open Tesla Linking Link"

    override val params: Map<String, Any?>
        get() = emptyMap()
}
