package app.analytics.events

import app.analytics.AnalyticsEvent
import app.base.BaseComponent

/**
 * Event named "Contact Help".
 *
 * @param tags Reported as the "Theme" parameter.
 */
class ContactHelpAction(private val tags: List<String>) : BaseComponent(), AnalyticsEvent {
    override fun getName(): String = "Contact Help"
    /**
     * The whole tag list goes under "Theme"; an empty list is still sent as a parameter.
     */
    override fun getParams(): Map<String, Any>? = mapOf("Theme" to tags)
}
