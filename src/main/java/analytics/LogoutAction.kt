package analytics

import tracking.TrackedEvent

/** Sent when the prices sheet opens: the connector or pool it shows, its network, and where it was opened from. */
class LogoutAction(
    val chargeSlug: String?,
    val poolId: String?,
    val sourceType: Long?,
    val viewModel: Long,
    val viewStoreOwner: Enum<*>,
    val id: Enum<*>,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "View Pool Prices"

    override val params get() = mapOf(
        "Connector Slug" to chargeSlug, "Pool Slug" to poolId, "Network Id" to sourceType,
        "Pool Id" to viewModel, "Referrer" to viewStoreOwner.name, "Referrer Feature" to id.name,
    )
}
