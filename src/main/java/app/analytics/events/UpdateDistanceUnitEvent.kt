/*
 * Records a change of distance unit, sending the unit's name string under "Unit" rather than the
 * DistanceUnit object.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent
import app.result.DistanceUnit

class UpdateDistanceUnitEvent(
    val unit: DistanceUnit,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Update Distance Unit"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Unit" to unit.name,
        )
}
