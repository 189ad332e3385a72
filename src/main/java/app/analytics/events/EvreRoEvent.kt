/*
 * Event whose tracked name is "Edit Pool"; it sends the pool's name, slug, country and photo
 * count, with the count kept as an Int rather than text.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class EvreRoEvent(
    val poolName: String,
    val photosNumber: Int,
    val poolSlug: String,
    val poolCountry: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Edit Pool"

    override val params get() = mapOf(
        "Pool Name" to poolName,
        "Pool Slug" to poolSlug,
        "Photos Number" to photosNumber,
        "Pool Country" to poolCountry,
    )
}
