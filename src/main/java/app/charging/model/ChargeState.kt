package app.charging.model

/** Where a remote charge session stands. */
enum class ChargeState { WAITING_START, WAITING_STATION, CHARGING, STOPPED, MANUALLY_CLOSED, FAILED }
