/*
 * Reports under the name "View Pool Photos" with one parameter, a nullable pool slug that is sent
 * as null when absent.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ViewVelnoVoEvent(
    val poolSlug: String?
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "View Pool Photos"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pool Slug" to poolSlug
        )
}
