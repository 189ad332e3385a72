package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a report is given up; type is the page it was left on. */
class ReportAbortEvent(val type: ReportAbortType) : AnalyticsEvent(), TrackedEvent {
    override val name = "Abort Report"

    override val params get() = mapOf("Step" to type.name)

    enum class ReportAbortType { Preview, Global_Rating, Specific_Ratings, Comment }
}
