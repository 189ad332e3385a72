/*
 * Event whose tracked name is "Start Remote Charge", sending the pool's numeric id and its name.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class StartTelreFenEvent(
        val poolId: Long,
        val poolName: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Start Remote Charge"

    override val params get() = mapOf(
            "Pool Id" to poolId,
            "Pool Name" to poolName,
    )
}
