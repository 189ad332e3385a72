package measures

import korlibs.time.TimeSpan
import units.Duration

/** A duration as the span the duration sheet's view model is built with. */
fun DurationValue(duration: Duration) = TimeSpan(duration.millis)
