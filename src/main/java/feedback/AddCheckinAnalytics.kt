/*
 * Reports a checkin to the analytics tracker, doing nothing when none is set, passing start date,
 * optional duration, connector type and presence flags for vehicle version, rating and comment.
 */
package feedback

import app.community.CheckinRequest
import injection.AnalyticsHolder

suspend fun AddCheckinAnalytics(checkin: CheckinRequest) {
    val chargeInfo = checkin.charge
    AnalyticsHolder.tracker?.trackCheckin(
        chargeInfo.startDate,
        // Charge duration in seconds, when the end date is known.
        chargeInfo.endDate?.let { (it.unixMillisDouble - chargeInfo.startDate) / 1000 },
        checkin.vehicleVersionId != null,
        checkin.connector?.type,
        checkin.rating != null,
        checkin.rating?.comment != null,
        false,
    )
}
