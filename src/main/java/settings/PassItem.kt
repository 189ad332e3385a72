/*
 * Enabled property event for the pass issuer; its value is the issuer's name, or null without an
 * issuer.
 */
package settings

import analytics.AnalyticsEvent
import app.model.Pass.PassIssuer

class PassItem(
	val pass: PassIssuer?,
) : AnalyticsEvent(), PropertyEvent {

	override val title: String
		get() = "Voltway Pass"

	override val value: Any?
		get() = pass?.name

	override val isEnabled: Boolean
		get() = true
}
