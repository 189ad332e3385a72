/*
 * Reports a failed planner search with its optional error code and itinerary id, plus the
 * alternative flag.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class FailPlannerSearchEvent(
    val errorCode: Int?,
    val itineraryId: String?,
    val isAlternative: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Fail Planner Search"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Error Code" to errorCode,
            "Itinerary Id" to itineraryId,
            "Is Alternative" to isAlternative,
        )
}
