/*
 * Keyed analytics item pairing key "firstname" with the first name as raw value.
 */
package settings

import analytics.AnalyticsEvent

class FirstNameItem(
	val firstName: String,
) : AnalyticsEvent(), KeyedValue {
	override val key: String
		get() = "firstname"
	override val rawValue: String
		get() = firstName
}
