package app.distance

import app.result.DistanceUnit

/** A consumption in kWh per kilometre or per mile (as [unit] reads distances), to two places; empty for null. */
object DistanceFormatter {
    fun format(value: Double?, unit: DistanceUnit): String =
        value?.let { "%.2f kWh/%s".format(it, if (unit == DistanceUnit.Meter) "km" else "mi") }.orEmpty()
}
