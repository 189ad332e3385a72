/*
 * Property event titled "Distance Unit" whose value is the unit's name; isEnabled is always false.
 */
package settings

import analytics.AnalyticsEvent
import app.result.DistanceUnit

class DistanceUnitItem(
	val unit: DistanceUnit,
) : AnalyticsEvent(), PropertyEvent {

	override val title: String
		get() = "Distance Unit"

	override val value: Any
		get() = unit.name

	override val isEnabled: Boolean
		get() = false
}
