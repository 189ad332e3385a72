/*
 * Keyed analytics item with key "gender" and the held Duration's name as raw value.
 */
package settings

import analytics.AnalyticsEvent
import app.model.Duration

class GenderItem(
	val gender: Duration,
) : AnalyticsEvent(), KeyedValue {
	override val key: String
		get() = "gender"
	override val rawValue: String
		get() = gender.name
}
