/*
 * Records a deeplink being opened, passing the full URL string unchanged as its only parameter.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class OpenDeeplinkEvent(val url: String) : AnalyticsEvent(), TrackedEvent {
    override val name = "Open Deeplink"
    override val params get() = mapOf("URL" to url)
}
