package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a report is sent; type is the page it was sent from. */
class ReportSubmitEvent(val type: Type) : AnalyticsEvent(), TrackedEvent {
    override val name = "Submit Report"

    override val params get() = mapOf("Step" to type.name)

    enum class Type { Reasons, Reason_type, Incident_Date, Operator_Reported, Only_Comment }
}
