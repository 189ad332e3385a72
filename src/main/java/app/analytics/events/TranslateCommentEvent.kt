/*
 * Records a comment translation request, sending only the pool's Long id under "Pool Id".
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class TranslateCommentEvent(val poolId: Long) : AnalyticsEvent(), TrackedEvent {
    override val name = "Translate Comment"
    override val params get() = mapOf("Pool Id" to poolId)
}
