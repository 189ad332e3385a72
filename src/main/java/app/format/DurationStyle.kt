package app.format

/**
 * How formatDuration writes a length of time: FULL "1 hour 5 minutes", MEDIUM "1h 5min", SHORT "1h5min",
 * CLOCK "01:05".
 */
enum class DurationStyle { FULL, MEDIUM, SHORT, CLOCK }
