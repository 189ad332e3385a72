package account

/** The progress of an avatar upload, as a fraction from 0 to 1. */
typealias UpdateUserProgressLambda = (Float) -> Unit
