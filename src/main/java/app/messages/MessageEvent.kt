/*
 * Analytics event that holds one message string, which cannot change after construction.
 */
package app.messages

import app.events.AnalyticsEvent

class MessageEvent(
    val message: String
) : AnalyticsEvent()
