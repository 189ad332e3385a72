package app.date

/** The instant a subscription ends, in UTC milliseconds since the epoch. */
data class ExpiryDate(val utcMillis: Double)
