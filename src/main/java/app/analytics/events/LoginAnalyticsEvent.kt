package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a sign-in succeeds; provider is the way the user signed in. */
class LoginAnalyticsEvent(val provider: Provider) : AnalyticsEvent(), TrackedEvent {
    override val name = "Login"

    override val params get() = mapOf("Login Method" to provider.name)

    enum class Provider { Apple, Facebook, Email }
}
