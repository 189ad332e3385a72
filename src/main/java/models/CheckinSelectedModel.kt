package models

import analytics.AnalyticsEvent
import app.community.SuccessCheckinModel

/** The check-in picked in the list of check-ins to rate. */
class CheckinSelectedModel(val checkin: SuccessCheckinModel) : AnalyticsEvent()
