package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a check-in is given up; type is the page it was left on. */
class CheckinAbortEvent(val type: CheckinAbortType) : AnalyticsEvent(), TrackedEvent {
    override val name = "Abort Checkin"

    override val params get() = mapOf("Step" to type.name)

    enum class CheckinAbortType { Preview, Global_Rating, Specific_Ratings, Comment }
}
