package app.distance

import app.result.DistanceUnit

/** A consumption in kWh per 100 kilometres or 100 miles (as [unit] reads distances; the planner gives it per 100 km), to two places; empty for null. */
object DistanceFormatter {
    fun format(value: Double?, unit: DistanceUnit): String =
        value?.let { "%.2f kWh/100 %s".format(it, if (unit == DistanceUnit.Meter) "km" else "mi") }.orEmpty()
}
