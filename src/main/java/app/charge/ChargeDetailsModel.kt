package app.charge

import app.model.AmountModel

/** A completed charge with the energy delivered and what it cost. */
sealed class ChargeDetailsModel(
    passSerial: String,
    locationName: String
) : ChargeModel() {
    abstract val energy: Double
    abstract val amount: AmountModel?
}
