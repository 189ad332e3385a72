/*
 * Exposes the ID both as a disabled property titled "ID" and as a keyed value whose key reuses
 * that title.
 */
package settings

import analytics.AnalyticsEvent

class IdentityEvent(
	val id: Long,
) : AnalyticsEvent(), PropertyEvent, KeyedValue {

	override val key: String
		get() = title

	override val title: String
		get() = "ID"

	override val value: Long
		get() = id

	override val rawValue: Long
		get() = id

	override val isEnabled: Boolean
		get() = false
}
