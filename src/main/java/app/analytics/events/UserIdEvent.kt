/*
 * Carries a user ID; it extends AnalyticsEvent only, not TrackedEvent, and defines no name or
 * params.
 */
package app.analytics.events

import analytics.AnalyticsEvent

class UserIdEvent(val userId: String) : AnalyticsEvent()
