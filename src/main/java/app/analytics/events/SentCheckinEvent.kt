/*
 * Records a submitted check-in with its charge date, optional duration and connector type, and
 * flags for vehicle, ratings, comment and anonymity.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.model.ConnectorType
import date.DateTime
import tracking.TrackedEvent

internal class SentCheckinEvent(
        val chargeDate: Double,
        val duration: Double?,
        val hasVehicle: Boolean,
        val connectorType: ConnectorType?,
        val hasRatings: Boolean,
        val hasComment: Boolean,
        val isAnonymous: Boolean
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Sent Checkin"

    /**
     * chargeDate is wrapped in DateTime on each read; duration and connectorType can be null, so
     * the map values are nullable.
     */
    override val params get() = mapOf(
            "Charge Date" to DateTime(chargeDate),
            "Duration" to duration,
            "Has Vehicle" to hasVehicle,
            "Connector Type" to connectorType,
            "Has Ratings" to hasRatings,
            "Has Comment" to hasComment,
            "Is Anonymous" to isAnonymous,
    )
}
