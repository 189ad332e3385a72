package app.converters

/** Sends a flag only when it is set: false becomes null so that it does not filter. */
fun Boolean.trueOrNull(): Boolean? = if (this) true else null
