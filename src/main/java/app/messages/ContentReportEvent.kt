/*
 * Analytics event that pairs an optional location report with optional text, and either may be
 * null.
 */
package app.messages

import app.events.AnalyticsEvent
import app.model.LocationModel

class ContentReportEvent(
    val report: LocationModel?,
    val text: String?
) : AnalyticsEvent()
