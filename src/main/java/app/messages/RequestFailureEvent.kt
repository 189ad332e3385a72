/*
 * Analytics event that records a required Throwable together with an optional tag and timestamp.
 */
package app.messages

import app.events.AnalyticsEvent

class RequestFailureEvent(
    val tag: String?,
    val timestamp: Long?,
    val error: Throwable
) : AnalyticsEvent()
