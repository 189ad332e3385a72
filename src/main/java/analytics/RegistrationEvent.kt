package analytics

import tracking.TrackedEvent

/**
 * Sent when a signed-out user is asked to sign in: where the prompt came from and what it unlocks.
 */
class RegistrationEvent(
    val referrer: RegistrationReferrer?,
    val feature: RegistrationFeature?
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Ask Registration"

    override val params get() = mapOf("Referrer" to referrer?.name, "Referrer Feature" to feature?.name)

    enum class RegistrationReferrer { Map, List, Community, Pool_Prices }

    enum class RegistrationFeature { Checkin, Favorites, Pool_Details, Report, Cost_Simulator }
}
