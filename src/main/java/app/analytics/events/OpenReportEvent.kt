/*
 * Report-opening event that carries a CheckinReferrer.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.referrer.CheckinReferrer
import app.analytics.tracking.TrackedEvent

class OpenReportEvent(
    val referrer: CheckinReferrer,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Open Report"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Referrer" to referrer.name,
        )
}
