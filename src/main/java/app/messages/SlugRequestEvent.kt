/*
 * Analytics event that pairs a numeric point id with a slug string.
 */
package app.messages

import app.events.AnalyticsEvent

class SlugRequestEvent(
    val pointId: Long,
    val slug: String
) : AnalyticsEvent()
