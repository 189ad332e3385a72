package app.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** [date] as the device's zone reads it. */
fun toLocalDateTime(date: korlibs.time.DateTime): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(date.unixMillisLong), ZoneId.systemDefault())
