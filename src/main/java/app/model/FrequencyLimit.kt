package app.model

import korlibs.time.TimeSpan
import java.io.Serializable

/** How often an ad may be shown: at most once per [period]. */
data class FrequencyLimit(val period: TimeSpan) : Serializable
