/*
 * Save-route click event whose only parameter is the isAlternative flag, sent under "Is
 * Alternative".
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ClickedSaveRouteEvent(
    val isAlternative: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Clicked Save Route"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Is Alternative" to isAlternative,
        )
}
