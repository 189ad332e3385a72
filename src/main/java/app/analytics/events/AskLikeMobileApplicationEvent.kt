/*
 * Records the user's answer to whether they like the mobile application, sent as a single boolean
 * parameter.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class AskLikeMobileApplicationEvent(
        val likeAnswer: Boolean
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Ask Like Mobile Application"
    override val params get() = mapOf("Like Answer" to likeAnswer)
}
