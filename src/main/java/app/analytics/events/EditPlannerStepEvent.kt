/*
 * Describes editing a planner step, with the same keys and conversions as the add-step event,
 * built fresh on each read.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent
import app.time.Duration

class EditPlannerStepEvent(
    val poolId: Long,
    val duration: Duration?,
    val batteryLevel: Float?,
    val isAlternative: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Edit Planner Step"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pool Id" to poolId,
            // sent in seconds
            "Duration" to duration?.let { (it.millis / 1_000).toInt() },
            // sent as a percentage
            "Battery Level" to batteryLevel?.let { (it * 100).toInt() },
            "Is Alternative" to isAlternative,
        )
}
