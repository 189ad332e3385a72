package analytics

import tracking.TrackedEvent

/** Sent when the screen that links a pass to a partner account opens. */
class LinkEvent(val source: Source) : AnalyticsEvent(), TrackedEvent {
    override val name = "View Link"

    override val params get() = mapOf("Source" to source.name)

    enum class Source { TESLA }
}
