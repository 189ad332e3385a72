package app.model

/** A charge stop the user added to a planned route. */
typealias UserDefinedChargeStep = UserDefinedChargeStepModel
