/*
 * Sealed ChargeModel subtype whose pass serial and location name constructor parameters are
 * accepted but not kept as properties.
 */
package app.charge

sealed class ChargeModelBase(
    passSerial: String,
    locationName: String
) : ChargeModel() {
}
