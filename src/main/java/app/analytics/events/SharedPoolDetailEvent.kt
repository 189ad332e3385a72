/*
 * Records a shared pool detail, sending the pool's name and slug; both are required, non-null
 * strings.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class SharedPoolDetailEvent(
    val poolName: String,
    val poolSlug: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Shared Pool Detail"

    override val params get() = mapOf(
        "Pool Name" to poolName,
        "Pool Slug" to poolSlug,
    )
}
