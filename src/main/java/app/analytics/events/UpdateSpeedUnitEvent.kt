/*
 * Records a change of speed unit; the SpeedUnit goes out as its name string under "Unit".
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent
import app.result.SpeedUnit

class UpdateSpeedUnitEvent(
    val unit: SpeedUnit,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Update Speed Unit"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Unit" to unit.name,
        )
}
