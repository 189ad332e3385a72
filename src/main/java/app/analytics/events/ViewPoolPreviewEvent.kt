/*
 * Records a pool preview view by slug; the network ID may be null, and in that case it is sent as
 * a null value.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent

class ViewPoolPreviewEvent(
    val poolSlug: String,
    val networkId: Long?,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "View Pool Preview"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Pool Slug" to poolSlug,
            "Network ID" to networkId,
        )
}
