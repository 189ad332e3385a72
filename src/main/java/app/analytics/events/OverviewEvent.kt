package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when the planner shows the whole route. */
class OverviewEvent(val kind: Kind, val routeId: Any?) : AnalyticsEvent(), TrackedEvent {
    override val name = "View Planner Route"

    override val params get() = mapOf("Kind" to kind.name, "Route Id" to routeId?.toString())

    enum class Kind { Overview }
}
