/*
 * Analytics item exposing the email through both interfaces, with "email" as label and key alike.
 */
package settings

import analytics.AnalyticsEvent

class EmailItem(
	val email: String,
) : AnalyticsEvent(), LabeledValue, KeyedValue {
	override val label: String
		get() = "email"
	override val key: String
		get() = label
	override val rawValue: String
		get() = email
	override val value: String
		get() = email
}
