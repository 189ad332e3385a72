package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a battery slider of the route planner form moves; percent is 0..100. */
class SliderChangedEvent(val type: Type, val percent: Int) : AnalyticsEvent(), TrackedEvent {
    override val name = "Change Planner Slider"

    override val params get() = mapOf("Type" to type.name, "Percent" to percent)

    enum class Type { Departure, Arrival }
}
