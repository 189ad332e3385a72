package events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

/** Sent when the user adds a vehicle; [origin] names the screen it was added from. */
class AddUserVehicleEvent(val vehicleId: String, val origin: Params) : AnalyticsEvent(), TrackedEvent {
    override val name = "Add Vehicle"

    override val params get() = mapOf("Vehicle Id" to vehicleId, "Origin" to origin.origin)

    class Params(val origin: String)
}
