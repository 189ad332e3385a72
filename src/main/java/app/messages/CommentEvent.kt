/*
 * Analytics event that carries one comment string, fixed at construction.
 */
package app.messages

import app.events.AnalyticsEvent

class CommentEvent(
    val comment: String
) : AnalyticsEvent()
