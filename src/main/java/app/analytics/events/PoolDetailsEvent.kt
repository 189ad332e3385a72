/*
 * Builds the analytics event for viewing a pool's details. Each constructor value goes into params
 * under a fixed key. Nullable values, including the type's name, are passed on as null.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when a pool's details are shown; type is where they were opened from. */
class PoolDetailsEvent(
    val type: Type?,
    name: String?,
    val slug: String?,
    val speedId: Any?,
    val isPassCompatible: Boolean,
    val connectorNames: List<String>,
    val address: String?,
    val country: String?,
    val network: Any?,
    val networkName: String?,
) : AnalyticsEvent(), TrackedEvent {
    /**
     * The constructor's name parameter is kept here because the class's own name property holds
     * the event name instead.
     */
    private val poolName = name

    override val name = "View Pool Details"

    override val params get() = mapOf(
        "Type" to type?.name,
        "Pool Name" to poolName,
        "Pool Slug" to slug,
        "Pool Speed" to speedId,
        "Pass Compatible" to isPassCompatible,
        "Connectors" to connectorNames,
        "Address" to address,
        "Country" to country,
        "Network" to network,
        "Network Name" to networkName,
    )

    enum class Type { Car, Map }
}

/**
 * LoadSource is another name for the same Type enum.
 */
typealias LoadSource = PoolDetailsEvent.Type
