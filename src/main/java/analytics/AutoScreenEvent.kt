package analytics

import tracking.TrackedEvent

/** Sent when a car screen shows; the screen goes by its number. */
class AutoScreenEvent(val screen: Int) : AnalyticsEvent(), TrackedEvent {
    override val name = "Car View Screen"
    override val params get() = mapOf("Screen" to screen)

    fun trackView() = track()
}

typealias ScreenViewEvent = AutoScreenEvent
