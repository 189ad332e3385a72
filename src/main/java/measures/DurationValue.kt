package measures

import korlibs.time.TimeSpan
import time.Duration

/** The span the duration sheets' view models are built from (the app's Koin definitions read a Klock [TimeSpan]). */
fun DurationValue(duration: Duration): TimeSpan = TimeSpan(duration.millis)
