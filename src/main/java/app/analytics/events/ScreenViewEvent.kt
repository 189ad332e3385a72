package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/**
 * Sent when a screen is shown; the screen goes by its constant's name.
 */
class ScreenViewEvent(val screen: Screen) : AnalyticsEvent(), TrackedEvent {
    override val name = "View Screen"

    override val params get() = mapOf("Screen" to screen.name)

    enum class Screen { MAP, FAVORITES, POOL_LIST, COST_SIMULATOR, LEGEND, PASS_RATIONALE, Tesla_Link, USER_CHARGE_DETAILS }
}
