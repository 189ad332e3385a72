package app.time

/** A length of time that something waits for, in milliseconds (BaseComposeDialog's close delay). */
typealias Interval = time.Duration
