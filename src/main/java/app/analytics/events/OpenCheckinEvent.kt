/*
 * Records an open-checkin event, sending the CheckinReferrer's constant name under "Referrer"
 * rather than the enum itself.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import checkin.CheckinReferrer
import tracking.TrackedEvent

class OpenCheckinEvent(val referrer: CheckinReferrer) : AnalyticsEvent(), TrackedEvent {
    override val name = "Open Checkin"
    override val params get() = mapOf("Referrer" to referrer.name)
}
