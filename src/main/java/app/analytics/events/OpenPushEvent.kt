/*
 * Records the opening of a push notification, with the campaign ID as its single parameter.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class OpenPushEvent(
    val campaignId: Long,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Open Push"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Campaign ID" to campaignId,
        )
}
