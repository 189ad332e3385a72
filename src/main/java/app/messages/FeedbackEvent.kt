/*
 * Analytics event that wraps a community model, with sendEnabled fixed to true on every instance.
 */
package app.messages

import app.community.CommunityModel
import app.events.AnalyticsEvent

class FeedbackEvent(
    val feedback: CommunityModel
) : AnalyticsEvent() {
    val sendEnabled = true
}
