package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when the user subscribes to the newsletter or leaves it. */
class NewsletterEvent(val source: Source, val subscribed: Boolean) : AnalyticsEvent(), TrackedEvent {
    override val name = "Update Newsletter"

    override val params get() = mapOf("Source" to source.name, "Subscribed" to subscribed)

    enum class Source { Ask_Newsletter_Popup, User_Profile }
}
