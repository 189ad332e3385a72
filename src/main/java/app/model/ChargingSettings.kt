package app.model

/** A route stop where the vehicle charges. */
typealias ChargingSettings = ChargePool
