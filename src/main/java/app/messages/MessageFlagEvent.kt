/*
 * Analytics event that pairs a message string with a required flagged boolean.
 */
package app.messages

import app.events.AnalyticsEvent

class MessageFlagEvent(
    val message: String,
    val flagged: Boolean
) : AnalyticsEvent()
