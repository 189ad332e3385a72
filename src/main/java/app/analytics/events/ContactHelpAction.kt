package app.analytics.events

import tracking.TrackedEvent
import app.base.BaseComponent

/**
 * Event named "Contact Help".
 *
 * @param tags Reported as the "Theme" parameter.
 */
class ContactHelpAction(private val tags: List<String>) : BaseComponent(), TrackedEvent {
    override val name: String get() = "Contact Help"
    /**
     * The whole tag list goes under "Theme"; an empty list is still sent as a parameter.
     */
    override val params: Map<String, Any> get() = mapOf("Theme" to tags)
}
