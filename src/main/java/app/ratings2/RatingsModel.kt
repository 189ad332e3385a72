/*
 * Carries a RatingsData value as an AnalyticsEvent subclass.
 */
package app.ratings2

import app.events.AnalyticsEvent
import app.ratings.model.RatingsData

class RatingsModel(val ratings: RatingsData) : AnalyticsEvent()
