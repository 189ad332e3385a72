package analytics

import tracking.TrackedEvent

/** Sent when the app asks the user for an authorization: a system permission or the newsletter. */
class PermissionEvent(val type: Type) : AnalyticsEvent(), TrackedEvent {
    override val name = "Ask Authorization"

    override val params get() = mapOf("Type" to type.name)

    enum class Type { PUSH_AUTHORIZATION, NEWSLETTER }
}
