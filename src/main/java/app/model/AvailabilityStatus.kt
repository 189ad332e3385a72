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
    Unknown("unknown")
}
