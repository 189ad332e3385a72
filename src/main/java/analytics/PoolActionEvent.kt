package analytics

import tracking.TrackedEvent

/** Sent when the user asks for the way to a pool from its actions sheet. */
internal class PoolActionEvent(val poolSlug: String) : AnalyticsEvent(), TrackedEvent {
    override val name = "Pool Navigation"

    override val params get() = mapOf("Pool Slug" to poolSlug)
}
