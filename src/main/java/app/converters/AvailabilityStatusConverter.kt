package app.converters

import app.model.AvailabilityStatus

/** The status whose API key is this state name, ignoring case; Unknown for any other name. */
fun String.toAvailabilityStatus(): AvailabilityStatus =
    AvailabilityStatus.entries.find { it.key.equals(this, ignoreCase = true) } ?: AvailabilityStatus.Unknown
