package app.model

/** Availability of a user's charge box as the API reports it. */
enum class LanriLiaStatus { Available, Charging, SuspendedEV, SuspendedEVSE, Offline, Unavailable, Misconnected }
