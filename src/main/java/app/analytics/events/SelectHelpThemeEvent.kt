/*
 * Records a help theme choice; the whole list of tags is sent as one "Theme" value.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class SelectHelpThemeEvent(
    val tags: List<String>,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Select Help Theme"
    override val params get() = mapOf("Theme" to tags)
}
