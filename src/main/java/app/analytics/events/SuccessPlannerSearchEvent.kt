/*
 * Reports a successful planner search with the route UUID, the distance, the step, waypoint and
 * forced-step counts, and the alternative flag.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class SuccessPlannerSearchEvent(
    val distance: Int,
    val stepsCount: Int,
    val waypointsCount: Int,
    val forcedStepsCount: Int,
    val routeUUID: String,
    val isAlternative: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Success Planner Search"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Route UUID" to routeUUID,
            "Distance" to distance,
            "Steps Count" to stepsCount,
            "Waypoints Count" to waypointsCount,
            "Forced Steps Count" to forcedStepsCount,
            "Is Alternative" to isAlternative,
        )
}
