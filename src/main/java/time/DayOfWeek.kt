package time

typealias DayOfWeek = korlibs.time.DayOfWeek

/** The day a schedule's slots apply to. */
typealias SlotRange = korlibs.time.DayOfWeek

typealias Instant = DateTime

typealias Timestamp = DateTime
