/*
 * Records the query of a searched location picked in the car app, under the "Location" key.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class CarSelectSearchedLocationEvent(
    private val query: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Car Select Searched Location"
    override val params get() = mapOf("Location" to query)
}
