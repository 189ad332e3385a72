/*
 * Records a location search typed in the car app, sending the raw query under the "Location" key.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

class CarSearchLocationEvent(
    private val query: String,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Car Search Location"
    override val params get() = mapOf("Location" to query)
}
