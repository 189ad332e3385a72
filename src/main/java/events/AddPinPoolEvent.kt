package events

import analytics.AnalyticsEvent
import app.analytics.events.ReferrerType
import tracking.TrackedEvent

/** Sent when a pool is added to the favorites, with the screen it was added from. */
class AddPinPoolEvent(val origin: Params, val pinId: String) : AnalyticsEvent(), TrackedEvent {
    override val name = "Add Favorite Pool"

    override val params get() = mapOf("Pool Id" to pinId, "Pool Slug" to origin.poolSlug, "Referrer" to origin.referrer.name)

    class Params(val referrer: ReferrerType, val poolSlug: String)
}
