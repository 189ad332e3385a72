/*
 * Disabled property event titled "Speed Unit" whose value is the speed unit's name.
 */
package settings

import analytics.AnalyticsEvent
import app.result.SpeedUnit

class SpeedUnitItem(
	val unit: SpeedUnit,
) : AnalyticsEvent(), PropertyEvent {

	override val title: String
		get() = "Speed Unit"

	override val value: String
		get() = unit.name

	override val isEnabled: Boolean
		get() = false
}
