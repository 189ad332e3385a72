/*
 * Keyed analytics item pairing key "lastname" with the last name as raw value.
 */
package settings

import analytics.AnalyticsEvent

class LastNameItem(
	val lastName: String,
) : AnalyticsEvent(), KeyedValue {
	override val key: String
		get() = "lastname"
	override val rawValue: String
		get() = lastName
}
