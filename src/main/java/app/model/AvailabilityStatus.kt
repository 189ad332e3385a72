package app.model

/**
 * Real-time state of a connector; [key] is the state name the API sends.
 */
enum class AvailabilityStatus(val key: String) {
    Available("available"),
    Charging("charging"),
    OnReservation("reserved"),
    OutOfOrder("out_of_order"),
    HS("hs"),
    Unknown("unknown");

    /** The label of this state with real-time data: available, busy, or out of order. */
    val label
        get() = when (this) {
            Available -> app.labels.ChargingLabels.connectorStateAvailable
            Charging, OnReservation -> app.labels.ChargingLabels.connectorStateBusy
            else -> app.labels.ChargingLabels.connectorStateHs
        }
}
