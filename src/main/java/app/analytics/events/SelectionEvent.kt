package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a step of a planned route is selected; pointType is the step kind or a charge stop's index. */
class SelectionEvent(
    val source: Source,
    val telreFenId: String?,
    val pointType: String,
    val isEditExit: Boolean
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Select Planner Step"

    override val params get() = mapOf(
        "Source" to source.name,
        "Station Id" to telreFenId,
        "Point Type" to pointType,
        "Is Edit Exit" to isEditExit
    )

    enum class Source { Map_Marker }
}
