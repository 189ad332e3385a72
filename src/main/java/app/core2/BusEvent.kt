/*
 * An analytics event posted to one subject, with a delivered flag.
 */
package app.core2

import app.analytics.AnalyticsEvent

class BusEvent(val subject: String, val event: AnalyticsEvent) {
    var consumed = false
}
