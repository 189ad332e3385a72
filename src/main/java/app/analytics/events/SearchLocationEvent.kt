/*
 * Records a location search query, sent under "Location" like the car app's search events.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

internal class SearchLocationEvent(
    val query: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Search Location"

    override val params get() = mapOf("Location" to query)
}
