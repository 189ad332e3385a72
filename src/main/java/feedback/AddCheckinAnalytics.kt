package feedback

import app.community.CheckinRequest
import app.util.helpers.AnalyticsHolder

suspend fun AddCheckinAnalytics(checkin: CheckinRequest) {
    val chargeInfo = checkin.chargeInfo
    // Nothing is tracked when no analytics instance is registered.
    AnalyticsHolder.analytics?.track(
        chargeInfo.startDate,
        // Charge duration in minutes, when the end date is known.
        chargeInfo.endDate?.let { (it - chargeInfo.startDate).milliseconds / 60000 },
        checkin.charge != null,
        checkin.connector?.type,
        checkin.rating != null,
        checkin.rating?.comment != null,
        checkin.poolId,
    )
}
