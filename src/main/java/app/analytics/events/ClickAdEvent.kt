/*
 * Records an ad click with the ad unit id and advertiser; params is a getter, so each read builds
 * a new map.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class ClickAdEvent(
    private val id: String,
    private val advertiser: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Click Ad"

    override val params get() = mapOf(
        "Ad Unit" to id,
        "Advertiser" to advertiser,
    )
}
