/*
 * Records a pool support view, sending the pool slug as its only parameter.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ViewPoolSupportEvent(
    val poolSlug: String
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "View Pool Support"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pool Slug" to poolSlug
        )
}
