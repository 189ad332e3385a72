/*
 * Analytics item holding the developer flag, labeled "isDebug" and keyed "is_developer", exposing
 * the same Boolean as value and raw value.
 */
package settings

import analytics.AnalyticsEvent

class DeveloperItem(
	val developer: Boolean,
) : AnalyticsEvent(), LabeledValue, KeyedValue {
	override val label: String
		get() = "isDebug"
	override val key: String
		get() = "is_developer"
	override val value: Boolean
		get() = developer
	override val rawValue: Boolean
		get() = developer
}
