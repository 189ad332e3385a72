/*
 * Compatibility state that also carries the vehicle's default consumption and an optional custom
 * consumption set by the user.
 */
package app.routeplanner

data class VehicleCompatibilityConsumptionViewModel(
    val compatibility: Boolean,
    val vehicleDefaultConsumption: Double,
    val vehicleCustomConsumption: Double?
) : CompatibilityState(compatibility) {
    override fun isCompatible(): Boolean {
        return compatibility
    }
}
