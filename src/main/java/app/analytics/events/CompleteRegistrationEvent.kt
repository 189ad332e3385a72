/*
 * Records a finished registration with the user's email, username and country; the referrer and
 * feature values are sent as their constant names, not as objects.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.RegistrationEvent as Registration
import tracking.TrackedEvent

internal class CompleteRegistrationEvent(
    val email: String,
    val username: String,
    val country: String,
    val referrer: Registration.RegistrationReferrer,
    val feature: Registration.RegistrationFeature
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Complete Registration"
    /**
     * Fixed to "Email", so every instance reports the same login method.
     */
    val loginMethod = "Email"

    override val params get() = mapOf(
        "Email" to email,
        "Username" to username,
        "Country" to country,
        "Login Method" to loginMethod,
        "Referrer" to referrer.name,
        "Referrer Feature" to feature.name
    )
}
