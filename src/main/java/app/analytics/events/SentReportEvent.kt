/*
 * Records a submitted report with its reason, incident date and flags for ratings, comment,
 * anonymity and whether the operator was reported.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import date.DateTime
import report.ReportReason
import tracking.TrackedEvent

internal class SentReportEvent(
        val reason: ReportReason,
        val incidentDate: Double,
        val hasRatings: Boolean,
        val hasComment: Boolean,
        val operatorReported: Boolean?,
        val isAnonymous: Boolean
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Sent Report"

    /**
     * incidentDate is wrapped in DateTime on each read; operatorReported is nullable, so that
     * entry can hold null.
     */
    override val params get() = mapOf(
            "Reason" to reason,
            "Incident Date" to DateTime(incidentDate),
            "Has Ratings" to hasRatings,
            "Has Comment" to hasComment,
            "Operator Reported" to operatorReported,
            "Is Anonymous" to isAnonymous,
    )
}
