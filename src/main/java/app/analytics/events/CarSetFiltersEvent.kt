/*
 * Reports the four car search filter flags as one named analytics event.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class CarSetFiltersEvent(
    val passCompatibility: Boolean,
    val open247Only: Boolean,
    val highwaysOnly: Boolean,
    val excludeHs: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Car Set Filters"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pass Compatibility" to passCompatibility,
            "Exclude HS" to excludeHs,
            "24/7 Open Only" to open247Only,
            "Highways Only" to highwaysOnly,
        )
}
