package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a section of the app is opened from another screen. */
class OpenSectionEvent(val source: Source, val section: Section) : AnalyticsEvent(), TrackedEvent {
    override val name = "Open Section"

    override val params get() = mapOf("Source" to source.name, "Section" to section.name)

    enum class Source { User_Profile }

    enum class Section { Subscription_Section }
}
