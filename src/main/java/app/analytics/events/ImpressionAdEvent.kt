/*
 * Records an ad impression, using the same "Ad Unit" and "Advertiser" keys as ClickAdEvent.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class ImpressionAdEvent(
    private val id: String,
    private val advertiser: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Impression Ad"

    override val params get() = mapOf(
        "Ad Unit" to id,
        "Advertiser" to advertiser,
    )
}
