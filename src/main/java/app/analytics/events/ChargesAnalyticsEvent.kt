package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when the list of the user's charges opens. */
class ChargesAnalyticsEvent(val source: Source) : AnalyticsEvent(), TrackedEvent {
    override val name = "View Charges"

    override val params get() = mapOf("Source" to source.name)

    enum class Source { USER_CHARGES }
}
