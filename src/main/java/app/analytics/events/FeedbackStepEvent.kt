package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a charge feedback is sent; step is the page it was sent from. */
class FeedbackStepEvent(val step: Step) : AnalyticsEvent(), TrackedEvent {
    override val name = "Submit Feedback"

    override val params get() = mapOf("Step" to step.name)

    enum class Step { Connector, Charge_Date, Duration, Vehicle }
}
