/*
 * Records a view of a pool's comments, identified only by the non-null pool slug.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ViewPoolCommentsEvent(
    val poolSlug: String
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "View Pool Comments"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pool Slug" to poolSlug
        )
}
