package app.charge

/** A charge of the user's history. */
typealias Charge = ChargeModel
